// Stand-in for vectorwing.farmersdelight.common.block.RichSoilFarmlandBlock (Farmer's Delight): only what this mod uses.
package vectorwing.farmersdelight.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class RichSoilFarmlandBlock extends FarmBlock {
    public RichSoilFarmlandBlock(BlockBehaviour.Properties p) { super(p); }

    @Override public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        PlantType t = plantable.getPlantType(level, pos.m_121945_(facing));
        return t == PlantType.CROP || t == PlantType.PLAINS;
    }
}

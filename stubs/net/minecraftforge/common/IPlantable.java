// Stand-in for net.minecraftforge.common.IPlantable (Forge 47): only what this mod uses.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockState;

public interface IPlantable {
    /**
     * Only water lilies answer WATER and everything else PLAINS, while Forge also answers CROP for
     * crop blocks.
     */
    default PlantType getPlantType(BlockGetter level, BlockPos pos) { return this instanceof WaterlilyBlock ? PlantType.WATER : PlantType.PLAINS; }
    BlockState getPlant(BlockGetter level, BlockPos pos);
}

/*
 * A bush-type plant that stands only on Blocks.f_50093_ or on any RichSoilFarmlandBlock, and
 * reports itself to Forge as a crop.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.PlantType;

import vectorwing.farmersdelight.common.block.RichSoilFarmlandBlock;

/**
 * A ginger crop that overgrew in the rain: a grown plant standing on its farmland.
 */
public class OvergrowGingerBlock extends BushBlock {
    public OvergrowGingerBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56758_).m_60966_().m_60910_().m_60955_().m_278183_());
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        // This replaces the parent's ground rule outright. Ground the parent would accept is
        // refused unless it matches one of these two.
        return state.m_60713_(Blocks.f_50093_) || state.m_60734_() instanceof RichSoilFarmlandBlock;
    }

    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        // CROP is the plant type that Forge soil checks read when deciding what a block sustains.
        return PlantType.CROP;
    }
}

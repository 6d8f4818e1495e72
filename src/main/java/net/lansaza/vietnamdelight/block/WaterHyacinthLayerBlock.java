/*
 * A snow-layer style mat that can also rest on open water, because its survival check accepts
 * water below as well as the usual snow-layer support.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * A mat of 1-8 layers of water hyacinth, floating on water or lying like snow layers.
 */
public class WaterHyacinthLayerBlock extends SnowLayerBlock {
    /**
     * Exposes the inherited layer property under this class, so other code can read layer counts
     * without naming SnowLayerBlock.
     */
    public static final IntegerProperty LAYERS = SnowLayerBlock.f_56581_;

    public WaterHyacinthLayerBlock() {
        // It breaks almost at once, and a piston destroys it rather than moving it.
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56741_).m_60978_(0.1F).m_278183_().m_278166_(PushReaction.DESTROY));
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // && binds before ||, so the water case needs both water below and no fluid in the mat's
        // own space; a mat over water stays, while one sitting inside water stays only if the
        // inherited snow-layer rule allows it.
        return level.m_6425_(pos.m_7495_()).m_76152_() == Fluids.f_76193_ && level.m_6425_(pos).m_76178_() || super.m_7898_(state, level, pos);
    }
}

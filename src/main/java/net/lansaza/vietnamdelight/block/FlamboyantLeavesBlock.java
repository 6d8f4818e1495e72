package net.lansaza.vietnamdelight.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Plain leaves (no flowers, no bonemeal); the hibiscus and tamarind leaves are the same block kind.
 */
public class FlamboyantLeavesBlock extends LeavesBlock {
    public FlamboyantLeavesBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56740_).m_60978_(0.2F).m_60977_().m_60955_().m_60960_((state, getter, pos) -> false).m_60971_((state, getter, pos) -> false));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1;
    }
}

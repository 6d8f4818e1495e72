package net.lansaza.vietnamdelight.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A wild lotus seed pod: the lotus flower at its last stage, which drops lotus seeds.
 */
public class WildLotusSeedPodBlock extends LotusFlowerBlock {
    public WildLotusSeedPodBlock() {
        this.m_49959_(this.m_49966_().m_61124_(BLOCKSTATE, 2));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = super.m_5573_(context);
        return state == null ? null : this.m_49966_();
    }
}

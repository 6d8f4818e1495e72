package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

/**
 * A salt crystal cluster; its default state stands upright on the block below.
 */
public class SaltClusterBlock extends AmethystClusterBlock {
    public SaltClusterBlock() {
        super(7, 3, BlockBehaviour.Properties.m_284310_().m_280606_().m_60955_().m_60918_(SoundType.f_154660_).m_60978_(1.5F).m_278166_(PushReaction.DESTROY));
    }
}

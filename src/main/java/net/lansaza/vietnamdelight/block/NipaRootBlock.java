package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The nipa palm trunk; it may stand in water.
 */
public class NipaRootBlock extends WaterloggableBlock {
    public NipaRootBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56736_).m_60978_(1.0F));
    }
}

/*
 * A plain bag block with no behaviour of its own; its properties are m_60978_(0.8F), sound type
 * f_56745_ and m_278183_.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BeanSproutsBagBlock extends Block {
    public BeanSproutsBagBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60978_(0.8F).m_60918_(SoundType.f_56745_).m_278183_());
    }
}

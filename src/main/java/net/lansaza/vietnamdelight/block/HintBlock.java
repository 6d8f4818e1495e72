/*
 * A plain block whose behaviour is only its property chain: 0.5F through m_60978_, then m_60955_.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HintBlock extends Block {
    public HintBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60955_());
    }
}

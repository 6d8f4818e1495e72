/*
 * A plain block whose only customisation is the property chain passed to the Block constructor.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AppleSnailsBlock extends Block {
    public AppleSnailsBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60966_().m_60910_().m_60955_());
    }
}

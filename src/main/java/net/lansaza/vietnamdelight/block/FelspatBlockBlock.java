/*
 * A building block with no behaviour of its own; it differs from FelspatBricksBlock only in
 * passing 2.0F instead of 1.5F as the first m_60913_ value.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class FelspatBlockBlock extends Block {
    public FelspatBlockBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56742_).m_60913_(2.0F, 6.0F).m_60999_().m_60988_());
    }
}

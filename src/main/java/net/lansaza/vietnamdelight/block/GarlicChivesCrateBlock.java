/*
 * A plain block defined only by its property chain: the bass note-block instrument, the pair 2.0
 * and 3.0 through m_60913_, and a sound type.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class GarlicChivesCrateBlock extends Block {
    public GarlicChivesCrateBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASS).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_).m_278183_());
    }
}

/*
 * A plain block defined only by its properties: the snare note-block instrument, a sound type, and
 * 0.7F passed to m_60978_.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class MuddyNipaRootsBlock extends Block {
    public MuddyNipaRootsBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.SNARE).m_60918_(SoundType.f_222468_).m_60978_(0.7F));
    }
}

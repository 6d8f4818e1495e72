/*
 * Defines a paper lantern that keeps standard lantern behaviour and gives a constant light level
 * of 15 in every state, with its own sound, strength and note-block instrument.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class PaperLanternBlock extends LanternBlock {

    public PaperLanternBlock() {
        super(BlockBehaviour.Properties
                .m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM) // instrument
                .m_60918_(SoundType.f_56762_) // sound
                .m_60978_(3.5F) // strength
                .m_60953_(state -> 15) // lightLevel
                .m_60955_() // noOcclusion
        );
        // Default state is standing rather than hanging, and dry, until placement sets these
        // values.
        this.m_49959_(
                this.f_49792_.m_61090_()
                        .m_61124_(f_153459_, false) // hanging
                        .m_61124_(BlockStateProperties.f_61362_, false) // waterlogged
        );
    }
}

/*
 * Defines a lantern variant with a light lambda that returns 15 for every state. Its default state
 * sets both f_153459_ and BlockStateProperties.f_61362_ to false.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class SaltLanternBlock extends LanternBlock {
    public SaltLanternBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56762_)
                .m_60978_(3.5f)
                .m_60953_((bs) -> 15)
                .m_60955_());
        // Both properties come from LanternBlock's state definition, so no property registration
        // override is needed here.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_153459_, false).m_61124_(BlockStateProperties.f_61362_, false));
    }

}

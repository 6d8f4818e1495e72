/*
 * Defines a lantern variant that adds a FACING property on top of LanternBlock's own properties.
 * Its light lambda returns 15. Placement keeps whatever state the parent lantern logic chooses and
 * only stamps FACING from the context. If the parent refuses placement, the null result is passed
 * through.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class StarLanternBlock extends LanternBlock {
    /**
     * FACING comes from BlockStateProperties.f_61374_ and is added alongside the parent's
     * properties.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public StarLanternBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56762_)
                .m_60978_(3.5f)
                .m_60953_((bs) -> 15)
                .m_60955_());
        // Defaults both inherited flags to false and FACING to NORTH; every property set here must
        // be registered in the state definition below.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_153459_, false).m_61124_(BlockStateProperties.f_61362_, false).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps the parent's properties; without this call, the inherited flags set in the
        // constructor would not exist in the state.
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = super.m_5573_(context);
        // A null result from the parent means the lantern cannot be placed, and it is returned
        // unchanged.
        if (state != null) {
            // FACING is taken from context.m_8125_() transformed by m_122424_().
            return state.m_61124_(FACING, context.m_8125_().m_122424_());
        }
        return state;
    }
}

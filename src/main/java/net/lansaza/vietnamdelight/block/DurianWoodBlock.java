/*
 * Durian wood is a pillar block with an extra boolean LICHEN state that can grow a DURIAN_BUD
 * under it. LICHEN is false in both the default state and the placed state, and nothing in this
 * class sets it to true. Only a state with LICHEN set runs the bud logic in m_213898_.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class DurianWoodBlock extends RotatedPillarBlock {
    /**
     * Serialized as "lichen". It has to be added in m_7926_ before any state can carry it.
     */
    public static final BooleanProperty LICHEN = BooleanProperty.m_61465_("lichen");

    public DurianWoodBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_280658_(NoteBlockInstrument.BASS).m_60978_(2).m_60918_(SoundType.f_56736_).m_60977_().m_278183_());
        // The default state uses the Y axis on the inherited f_55923_ property and has no lichen.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_55923_, Direction.Axis.Y).m_61124_(LICHEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super keeps the inherited axis property registered. Without it, the
        // constructor's m_61124_(f_55923_, ...) would name a property the state does not define.
        super.m_7926_(builder);
        builder.m_61104_(LICHEN);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        // The orientation chosen by the parent is kept, but LICHEN is forced off on every newly
        // placed block.
        return super.m_5573_(blockPlaceContext).m_61124_(LICHEN, false);
    }

    /**
     * Reports the LICHEN value, so only lichen-bearing states return true.
     */
    public boolean m_6724_(BlockState blockState) {
        return blockState.m_61143_(LICHEN);
    }

    @Override
    public void m_213898_(BlockState blockState, ServerLevel world, BlockPos blockPos, RandomSource randomSource) {
        super.m_213898_(blockState, world, blockPos, randomSource);
        // When LICHEN is set and the position in below passes either the m_46859_ or the m_60795_
        // check, a draw of m_188503_(4) equal to 0 places the bud's default state there with flag
        // 3.
        if (blockState.m_61143_(LICHEN)) {
            BlockPos below = blockPos.m_7495_();
            if (world.m_46859_(below) || world.m_8055_(below).m_60795_()) {
                if (randomSource.m_188503_(4) == 0) {
                    world.m_7731_(below, VietnamDelightModBlocks.DURIAN_BUD.get().m_49966_(), 3);
                }
            }
        }
    }
}

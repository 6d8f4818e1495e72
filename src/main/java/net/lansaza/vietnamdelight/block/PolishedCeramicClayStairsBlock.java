/*
 * Defines a stair block with an extra boolean "dirty" state that starts false, plus a block entity
 * created for each placed block. When the block at a position is replaced by a different block,
 * the entity's color is set to 16777215 (0xFFFFFF) before the parent removal logic runs.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.PolishedCeramicClayStairsBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PolishedCeramicClayStairsBlock extends StairBlock implements EntityBlock {

    /**
     * Registered in the state builder below; every state has it, with false as the default.
     */
    public static final BooleanProperty DIRTY = BooleanProperty.m_61465_("dirty");

    public PolishedCeramicClayStairsBlock() {
        // The base state is read through a lambda, so the lookup runs when that supplier is
        // called, not in this constructor.
        super(() -> VietnamDelightModBlocks.POLISHED_CERAMIC_CLAY.get().m_49966_(), Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_271215_)
                .m_60999_()
                .m_60913_(2.0F, 6.0F)
                .m_60988_()
        );
        // Needs the property added by the builder override, or setting DIRTY would fail.
        this.m_49959_(this.m_49966_().m_61124_(DIRTY, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling the parent first keeps the stair's own properties alongside DIRTY.
        super.m_7926_(builder);
        builder.m_61104_(DIRTY);
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 0 for every state and position.
        return 0;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter world, BlockPos pos) {
        // Reuses the shape from m_5940_ with an empty collision context, so the two always match.
        return m_5940_(state, world, pos, CollisionContext.m_82749_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // State changes that keep the same block, such as toggling DIRTY, skip both the color
        // reset and the parent call.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof PolishedCeramicClayStairsBlockEntity stairsBE) {
                // Runs before the parent call, while the entity can still be fetched at this
                // position.
                stairsBE.setCurrentColor(16777215);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PolishedCeramicClayStairsBlockEntity(pos, state);
    }
}

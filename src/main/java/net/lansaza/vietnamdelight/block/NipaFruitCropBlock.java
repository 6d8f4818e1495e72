/*
 * The growing stage of the nipa fruit. Random ticks (after a chance test) and bonemeal both call
 * ripen. ripen raises BLOCKSTATE by one each call and, past the last stage, swaps in the ripe
 * NIPA_FRUIT while carrying WATERLOGGED over. The hanging support rule comes from the ripe fruit
 * parent.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A growing nipa fruit head: ripens through stages 0-7, then becomes a ripe nipa fruit.
 */
public class NipaFruitCropBlock extends NipaFruitBlock implements BonemealableBlock {
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 7);

    public NipaFruitCropBlock() {
        // The parent's default already includes WATERLOGGED; this sets stage 0 on top of it.
        this.m_49959_(this.m_49966_().m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Added after the parent's properties so the state holds both.
        builder.m_61104_(BLOCKSTATE);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A random draw bounded by 5 must land on 0 before ripen runs; other ticks change nothing.
        if (random.m_188503_(5) == 0) {
            ripen(level, pos, state);
        }
    }

    private void ripen(ServerLevel level, BlockPos pos, BlockState state) {
        int stage = state.m_61143_(BLOCKSTATE);
        // Example: stage 3 becomes 4, while stage 7 becomes NIPA_FRUIT with the same WATERLOGGED
        // value. The crop therefore never passes 7.
        level.m_7731_(pos, stage < 7 ? state.m_61124_(BLOCKSTATE, stage + 1)
                : VietnamDelightModBlocks.NIPA_FRUIT.get().m_49966_().m_61124_(WATERLOGGED, state.m_61143_(WATERLOGGED)), 3);
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // This check and m_214167_ both return true, so each m_214148_ call advances exactly one
        // stage.
        return true;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        ripen(level, pos, state);
    }
}

/*
 * Drives a lotus stem's growth from the ticked block's BLOCKSTATE value. A fresh stem (0) first
 * settles into type 1 or 2. A typed stem may then extend upward and may turn the block beneath it
 * into a lotus root. tick reads the state and rolls the odds, and handleStemGrowth decides what
 * fills the position above: another typed stem while that position holds Blocks.f_49990_, or, once
 * m_46859_ holds for it, a single random topper, which is a stem with BLOCKSTATE 3, 4, 6 or 7 or a
 * lilypad. The randomness comes from the level, not from the caller.
 */
package net.lansaza.vietnamdelight;

import net.lansaza.vietnamdelight.block.LotusLilypadBlock;
import net.lansaza.vietnamdelight.block.LotusStemBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LotusStemGrowHandler {
    /**
     * For state 0 each call makes at most one change. For states 1 and 2, upward growth and root
     * conversion are rolled independently, so both can happen in one call. Any other BLOCKSTATE
     * value fails every check and nothing changes.
     */
    public static void tick(BlockState state, LevelAccessor world, BlockPos pos) {
        RandomSource random = world.m_213780_();
        int value = state.m_61143_(LotusStemBlock.BLOCKSTATE);
        BlockPos above = pos.m_7494_();
        int nextState;

        // A settling stem returns right after updating itself, so its growth and root checks wait
        // for a later call that sees the new value.
        if (value == 0 && random.m_188501_() < 0.1f) {
            // Rolls 0 to 29 out of 100 give type 1 and rolls 30 to 99 give type 2, so about 30% of
            // settled stems become type 1.
            nextState = random.m_188503_(100) < 30 ? 1 : 2;
            world.m_7731_(pos, state.m_61124_(LotusStemBlock.BLOCKSTATE, nextState), 3);
            return;
        }

        // The boolean only carries the stem type upward; handleStemGrowth maps true back to 1 and
        // false to 2.
        if (value == 1 && random.m_188501_() < 0.05f) {
            handleStemGrowth(world, above, random, true);
        }

        if (value == 2 && random.m_188501_() < 0.05f) {
            handleStemGrowth(world, above, random, false);
        }

        // Once the block below is replaced by LOTUS_ROOT it no longer matches Blocks.f_220864_, so
        // later calls stop rolling for it.
        if ((value == 1 || value == 2) && world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_220864_) && random.m_188501_() < 0.2f) {
            world.m_7731_(pos.m_7495_(), VietnamDelightModBlocks.LOTUS_ROOT.get().m_49966_(), 3);
        }
    }

    /**
     * Places nothing when the position above neither holds Blocks.f_49990_ nor satisfies m_46859_,
     * so growth halts at any other block.
     */
    private static void handleStemGrowth(LevelAccessor world, BlockPos above, RandomSource random, boolean fromState1) {
        BlockState aboveState = world.m_8055_(above);

        if (aboveState.m_60713_(Blocks.f_49990_)) {
            // Each new segment copies the type of the stem that grew it and is marked waterlogged,
            // so a column that climbs through Blocks.f_49990_ keeps a single type all the way up.
            int growState = fromState1 ? 1 : 2;
            world.m_7731_(above, VietnamDelightModBlocks.LOTUS_STEM.get().m_49966_()
                    .m_61124_(LotusStemBlock.BLOCKSTATE, growState)
                    .m_61124_(LotusStemBlock.WATERLOGGED, true), 3);
        } else if (world.m_46859_(above)) {
            Direction[] directions = Direction.Plane.HORIZONTAL.m_122557_().toArray(Direction[]::new);
            Direction randomDirection = directions[random.m_188503_(directions.length)];

            // Five equally likely outcomes: cases 0 to 3 place a non-waterlogged stem with
            // BLOCKSTATE 4, 6, 7 or 3, and case 4 places a lilypad. All of them share the one
            // facing drawn above.
            int randomType = random.m_188503_(5);

            switch (randomType) {
                case 0:
                    int flowerState = 4;
                    world.m_7731_(above, VietnamDelightModBlocks.LOTUS_STEM.get().m_49966_()
                            .m_61124_(LotusStemBlock.BLOCKSTATE, flowerState)
                            .m_61124_(LotusStemBlock.FACING, randomDirection)
                            .m_61124_(LotusStemBlock.WATERLOGGED, false), 3);
                    break;
                case 1:
                    int whiteState = 6;
                    world.m_7731_(above, VietnamDelightModBlocks.LOTUS_STEM.get().m_49966_()
                            .m_61124_(LotusStemBlock.BLOCKSTATE, whiteState)
                            .m_61124_(LotusStemBlock.FACING, randomDirection)
                            .m_61124_(LotusStemBlock.WATERLOGGED, false), 3);
                    break;
                case 2:
                    int purpleState = 7;
                    world.m_7731_(above, VietnamDelightModBlocks.LOTUS_STEM.get().m_49966_()
                            .m_61124_(LotusStemBlock.BLOCKSTATE, purpleState)
                            .m_61124_(LotusStemBlock.FACING, randomDirection)
                            .m_61124_(LotusStemBlock.WATERLOGGED, false), 3);
                    break;
                case 3:
                    int stemState = 3;
                    world.m_7731_(above, VietnamDelightModBlocks.LOTUS_STEM.get().m_49966_()
                            .m_61124_(LotusStemBlock.BLOCKSTATE, stemState)
                            .m_61124_(LotusStemBlock.FACING, randomDirection)
                            .m_61124_(LotusStemBlock.WATERLOGGED, false), 3);
                    break;
                case 4:
                    // The lilypad gets its own independent roll, so any of its three states can
                    // top a stem of either type.
                    int lilypadState = random.m_188503_(3); // Randomly places state 0, 1, or 2
                    world.m_7731_(above, VietnamDelightModBlocks.LOTUS_LILYPAD.get().m_49966_()
                            .m_61124_(LotusLilypadBlock.BLOCKSTATE, lilypadState)
                            .m_61124_(LotusLilypadBlock.FACING, randomDirection), 3);
                    break;
            }
        }
    }

    private static int rollFlowerState(RandomSource random) {
        int roll = random.m_188503_(3);
        return switch (roll) {
            case 0 -> 2;
            case 1 -> 4;
            case 2 -> 6;
            default -> 7;
        };
    }
}

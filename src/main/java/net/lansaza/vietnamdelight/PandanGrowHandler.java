/*
 * Advances a PandanCropBlock's AGE by one step for each successful random roll, with better odds
 * in rain.
 */
package net.lansaza.vietnamdelight;

import net.lansaza.vietnamdelight.block.PandanCropBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class PandanGrowHandler {
    /**
     * Does nothing for blocks that are not a PandanCropBlock. It stops at AGE 4: a crop at 3 can
     * still step to 4, but one at 4 is left unchanged.
     */
    public static void tickGrow(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        if (state.m_60734_() instanceof PandanCropBlock) {
            int stage = state.m_61143_(PandanCropBlock.AGE);

            // 20% when it is raining at this position, 10% otherwise
            float chance = world.m_46758_(pos) ? 0.2f : 0.1f;

            if (stage < 4 && random.m_188501_() < chance) {
                world.m_7731_(pos, state.m_61124_(PandanCropBlock.AGE, stage + 1), 3);
            }
        }
    }
}

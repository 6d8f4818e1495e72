/*
 * Durian leaves are a LeavesBlock with fixed fire values and an extra effect in m_214162_ that
 * sometimes spawns a DURIAN_LEAF particle just under the block. The two lambdas in the constructor
 * return false for every state, getter and position.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DurianLeavesBlock extends LeavesBlock {
    public DurianLeavesBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56740_).m_60978_(0.2F).m_60977_().m_60955_().m_60960_((state, getter, pos) -> false).m_60971_((state, getter, pos) -> false));
    }

    /**
     * Returns a constant 1, whatever the state or position.
     */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1;
    }

    /**
     * Forge fire hook that reports 30 for every face and state, while getFlammability below
     * reports 60.
     */
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return 30;
    }

    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return 60;
    }

    @Override
    public void m_214162_(BlockState blockstate, Level level, BlockPos blockpos, RandomSource random) {
        // The parent behaviour runs first, and the leaf particle is rolled only after it.
        super.m_214162_(blockstate, level, blockpos, random);
        // A particle is considered only when m_188503_(32) yields 0.
        if (random.m_188503_(32) == 0) {
            BlockPos below = blockpos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            // Despite its name, this is true when the state in below passes m_280296_ or belongs
            // to any LeavesBlock, and the particle is spawned only when it is false.
            boolean airBelow = belowState.m_280296_() || belowState.m_60734_() instanceof LeavesBlock;

            if (!airBelow) {
                // The spawn point is offset from the block's corner by a random draw on x and z,
                // and sits 0.05 under its lower face.
                double x = blockpos.m_123341_() + random.m_188500_();
                double y = blockpos.m_123342_() - 0.05;
                double z = blockpos.m_123343_() + random.m_188500_();

                // For a draw r, horizontal drift is (r - 0.5) * 0.08, so r = 0.75 gives 0.02,
                // while the vertical speed is a fixed -0.015 downward.
                double xVel = (random.m_188500_() - 0.5) * 0.08;
                double yVel = -0.015;
                double zVel = (random.m_188500_() - 0.5) * 0.08;

                level.m_7106_(VietnamDelightModParticleTypes.DURIAN_LEAF.get(), x, y, z, xVel, yVel, zVel);
            }
        }
    }
}

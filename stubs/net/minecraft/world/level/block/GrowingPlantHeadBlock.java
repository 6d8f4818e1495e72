// Stand-in for net.minecraft.world.level.block.GrowingPlantHeadBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock implements BonemealableBlock {
    public static final IntegerProperty f_53924_ = BlockStateProperties.f_61382_; // AGE (0-25)
    private final double growPerTickProbability;

    protected GrowingPlantHeadBlock(BlockBehaviour.Properties p, Direction dir, VoxelShape shape, boolean fluidTicks, double growProbability) {
        super(p, dir, shape, fluidTicks);
        growPerTickProbability = growProbability;
        // Nothing in this stub randomizes the age; in Minecraft a placed head starts with a random
        // age from 0 to 24.
        m_49959_(m_49966_().m_61124_(f_53924_, 0));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_53924_); }
    protected abstract int m_213627_(RandomSource random); // getBlocksToGrowWhenBonemealed
    protected abstract boolean m_5971_(BlockState state); // canGrowInto
    @Override protected GrowingPlantHeadBlock m_7272_() { return this; }
    @Override public boolean m_6724_(BlockState state) { return state.m_61143_(f_53924_) < 25; }
    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos next = pos.m_121945_(f_53859_);
        // Unlike Forge, no crop-growth events are fired around this growth step.
        if (state.m_61143_(f_53924_) < 25 && random.m_188500_() < growPerTickProbability && m_5971_(level.m_8055_(next)))
            level.m_46597_(next, state.m_61124_(f_53924_, Math.min(state.m_61143_(f_53924_) + 1, 25)));
    }
    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) {
        if (dir == f_53859_.m_122424_() && !state.m_60710_(level, pos)) level.m_186460_(pos, this, 1);
        if (dir == f_53859_ && (n.m_60713_(this) || n.m_60713_(m_7777_()))) return m_7777_().m_49966_();
        return super.m_7417_(state, dir, n, level, pos, nPos);
    }
    @Override public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean client) { return m_5971_(level.m_8055_(pos.m_121945_(f_53859_))); }
    @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos p = pos.m_121945_(f_53859_);
        int age = Math.min(state.m_61143_(f_53924_) + 1, 25);
        for (int i = 0, n = m_213627_(random); i < n && m_5971_(level.m_8055_(p)); i++) {
            level.m_46597_(p, state.m_61124_(f_53924_, age));
            p = p.m_121945_(f_53859_);
            age = Math.min(age + 1, 25);
        }
    }
}

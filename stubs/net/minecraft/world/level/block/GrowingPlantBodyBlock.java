// Stand-in for net.minecraft.world.level.block.GrowingPlantBodyBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock implements BonemealableBlock {
    protected GrowingPlantBodyBlock(BlockBehaviour.Properties p, Direction dir, VoxelShape shape, boolean fluidTicks) { super(p, dir, shape, fluidTicks); }

    @Override protected Block m_7777_() { return this; }
    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) {
        if (dir == f_53859_.m_122424_() && !state.m_60710_(level, pos)) level.m_186460_(pos, this, 1);
        GrowingPlantHeadBlock head = m_7272_();
        // The new head takes the default state here, with age 0; Minecraft gives it a random age
        // from 0 to 24.
        if (dir == f_53859_ && !n.m_60713_(this) && !n.m_60713_(head)) return head.m_49966_();
        return super.m_7417_(state, dir, n, level, pos, nPos);
    }
    private BlockPos headPos(BlockGetter level, BlockPos pos) {
        BlockPos p = pos;
        while (level.m_8055_(p.m_121945_(f_53859_)).m_60713_(this)) p = p.m_121945_(f_53859_);
        p = p.m_121945_(f_53859_);
        return level.m_8055_(p).m_60713_(m_7272_()) ? p : null;
    }
    @Override public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean client) {
        BlockPos h = headPos(level, pos);
        return h != null && m_7272_().m_7370_(level, h, level.m_8055_(h), client);
    }
    @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos h = headPos(level, pos);
        if (h != null) m_7272_().m_214148_(level, random, h, level.m_8055_(h));
    }
}

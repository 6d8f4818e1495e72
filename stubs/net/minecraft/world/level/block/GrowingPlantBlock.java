// Stand-in for net.minecraft.world.level.block.GrowingPlantBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBlock extends Block {
    protected final Direction f_53859_; // growthDirection
    protected final VoxelShape f_53861_; // shape

    /**
     * fluidTicks is ignored here; Minecraft stores it and, when it is true, has the plant schedule
     * water ticks on shape updates.
     */
    protected GrowingPlantBlock(BlockBehaviour.Properties p, Direction dir, VoxelShape shape, boolean fluidTicks) {
        super(p);
        f_53859_ = dir; f_53861_ = shape;
    }

    protected abstract GrowingPlantHeadBlock m_7272_(); // getHeadBlock
    protected abstract Block m_7777_(); // getBodyBlock
    protected boolean m_153026_(BlockState s) { return true; } // canAttachTo

    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos at = pos.m_121945_(f_53859_.m_122424_());
        BlockState s = level.m_8055_(at);
        return m_153026_(s) && (s.m_60713_(m_7272_()) || s.m_60713_(m_7777_()) || s.m_60783_(level, at, f_53859_));
    }
    @Override public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.m_60710_(level, pos)) level.m_46961_(pos, true);
    }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_53861_; }
}

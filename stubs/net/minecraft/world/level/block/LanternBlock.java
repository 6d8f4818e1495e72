// Stand-in for net.minecraft.world.level.block.LanternBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LanternBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty f_153459_ = BlockStateProperties.f_61435_; // HANGING
    public static final BooleanProperty f_153460_ = BlockStateProperties.f_61362_; // WATERLOGGED
    /**
     * Each shape is a single box here, while Minecraft unions a body box with a narrower top box.
     */
    private static final VoxelShape STANDING = Block.m_49796_(5, 0, 5, 11, 9, 11), HANGING = Block.m_49796_(5, 1, 5, 11, 10, 11);

    public LanternBlock(BlockBehaviour.Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_153459_, false).m_61124_(f_153460_, false)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_153459_, f_153460_); }
    @Override @Nullable public BlockState m_5573_(BlockPlaceContext ctx) {
        boolean water = ctx.m_43725_().m_6425_(ctx.m_8083_()).m_76152_() == Fluids.f_76193_;
        for (Direction d : ctx.m_6232_()) {
            if (d.m_122434_() != Direction.Axis.Y) continue;
            BlockState s = m_49966_().m_61124_(f_153459_, d == Direction.UP);
            if (s.m_60710_(ctx.m_43725_(), ctx.m_8083_())) return s.m_61124_(f_153460_, water);
        }
        return null;
    }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return state.m_61143_(f_153459_) ? HANGING : STANDING; }
    protected static Direction m_153495_(BlockState state) { return state.m_61143_(f_153459_) ? Direction.DOWN : Direction.UP; } // getConnectedDirection
    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction d = m_153495_(state).m_122424_();
        return Block.m_49863_(level, pos.m_121945_(d), d.m_122424_());
    }
    /**
     * A waterlogged lantern schedules no water tick here, unlike Minecraft.
     */
    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) {
        return m_153495_(state).m_122424_() == dir && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, dir, n, level, pos, nPos);
    }
    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_153460_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }
}

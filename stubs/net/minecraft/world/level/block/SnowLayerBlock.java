// Stand-in for net.minecraft.world.level.block.SnowLayerBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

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
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SnowLayerBlock extends Block {
    public static final IntegerProperty f_56581_ = BlockStateProperties.f_61417_; // LAYERS
    protected static final VoxelShape[] f_56582_ = new VoxelShape[9]; // SHAPE_BY_LAYER
    static { for (int i = 0; i < 9; i++) f_56582_[i] = Block.m_49796_(0, 0, 0, 16, i * 2, 16); }

    public SnowLayerBlock(BlockBehaviour.Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_56581_, 1)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_56581_); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_56582_[state.m_61143_(f_56581_)]; }
    @Override public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_56582_[state.m_61143_(f_56581_) - 1]; }
    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { // a sturdy top, or a full stack of the same layers
        BlockState below = level.m_8055_(pos.m_7495_());
        // Minecraft decides by block tags instead: ice, packed ice and barriers refuse snow, and
        // honey blocks, soul sand and mud always hold it. This stub rejects only IceBlock and
        // accepts nothing outright.
        if (below.m_60734_() instanceof IceBlock) return false;
        return below.m_60783_(level, pos.m_7495_(), Direction.UP) || below.m_60713_(this) && below.m_61143_(f_56581_) == 8;
    }
    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) {
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, dir, n, level, pos, nPos);
    }
    @Override public boolean m_6864_(BlockState state, BlockPlaceContext ctx) {
        int n = state.m_61143_(f_56581_);
        if (!ctx.m_43722_().m_150930_(m_5456_()) || n >= 8) return n == 1;
        return ctx.m_7059_() ? ctx.m_43719_() == Direction.UP : true;
    }
    @Override public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockState s = ctx.m_43725_().m_8055_(ctx.m_8083_());
        return s.m_60713_(this) ? s.m_61124_(f_56581_, Math.min(8, s.m_61143_(f_56581_) + 1)) : super.m_5573_(ctx);
    }
}

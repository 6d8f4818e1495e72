// Stand-in for net.minecraft.world.level.block.AmethystClusterBlock (Minecraft 1.20.1): only what this mod uses.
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AmethystClusterBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty f_152014_ = BlockStateProperties.f_61362_; // WATERLOGGED
    public static final DirectionProperty f_152015_ = BlockStateProperties.f_61372_; // FACING
    protected final VoxelShape f_152016_, f_152017_, f_152018_, f_152019_, f_152020_, f_152021_; // north, south, east, west, up, down

    public AmethystClusterBlock(int height, int offset, BlockBehaviour.Properties p) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_152014_, false).m_61124_(f_152015_, Direction.UP));
        f_152020_ = Block.m_49796_(offset, 0, offset, 16 - offset, height, 16 - offset);
        f_152021_ = Block.m_49796_(offset, 16 - height, offset, 16 - offset, 16, 16 - offset);
        f_152016_ = Block.m_49796_(offset, offset, 16 - height, 16 - offset, 16 - offset, 16);
        f_152017_ = Block.m_49796_(offset, offset, 0, 16 - offset, 16 - offset, height);
        f_152018_ = Block.m_49796_(0, offset, offset, height, 16 - offset, 16 - offset);
        f_152019_ = Block.m_49796_(16 - height, offset, offset, 16, 16 - offset, 16 - offset);
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_152014_, f_152015_); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return switch (state.m_61143_(f_152015_)) {
            case NORTH -> f_152016_; case SOUTH -> f_152017_; case EAST -> f_152018_; case WEST -> f_152019_; case DOWN -> f_152021_; default -> f_152020_;
        };
    }
    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction d = state.m_61143_(f_152015_);
        BlockPos at = pos.m_121945_(d.m_122424_());
        return level.m_8055_(at).m_60783_(level, at, d);
    }
    /**
     * Unlike the game, which also schedules a water tick while the cluster is waterlogged, this
     * stub only turns a cluster into air when the block it hangs from stops supporting it.
     */
    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) {
        return dir == state.m_61143_(f_152015_).m_122424_() && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, dir, n, level, pos, nPos);
    }
    @Override public BlockState m_5573_(BlockPlaceContext ctx) {
        return m_49966_().m_61124_(f_152014_, ctx.m_43725_().m_6425_(ctx.m_8083_()).m_76152_() == Fluids.f_76193_).m_61124_(f_152015_, ctx.m_43719_());
    }
    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_152014_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }
}

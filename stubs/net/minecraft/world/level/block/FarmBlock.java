// Stand-in for net.minecraft.world.level.block.FarmBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class FarmBlock extends Block {
    public static final IntegerProperty f_53243_ = BlockStateProperties.f_61423_; // MOISTURE
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 15, 16);

    public FarmBlock(BlockBehaviour.Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_53243_, 0)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_53243_); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return SHAPE; }
    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState above = level.m_8055_(pos.m_7494_());
        // Unlike Minecraft, this check has no exception for a moving piston block above.
        return !above.m_280296_() || above.m_60734_() instanceof FenceGateBlock;
    }
    @Override public BlockState m_5573_(BlockPlaceContext ctx) {
        return !m_49966_().m_60710_(ctx.m_43725_(), ctx.m_8083_()) ? Blocks.f_50493_.m_49966_() : super.m_5573_(ctx);
    }
    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) {
        if (dir == Direction.UP && !state.m_60710_(level, pos)) level.m_186460_(pos, this, 1);
        return super.m_7417_(state, dir, n, level, pos, nPos);
    }
    @Override public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.m_60710_(level, pos)) m_277080_(null, state, level, pos);
    }
    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { // wetted by water within 4 blocks or rain
        int m = state.m_61143_(f_53243_);
        if (!isNearWater(level, pos) && !level.m_46758_(pos.m_7494_())) {
            if (m > 0) level.m_7731_(pos, state.m_61124_(f_53243_, m - 1), 2);
            else if (!isUnderCrops(level, pos)) m_277080_(null, state, level, pos);
        } else if (m < 7) level.m_7731_(pos, state.m_61124_(f_53243_, 7), 2);
    }
    /**
     * Here this only sets dirt; Minecraft also pushes entities standing on the farmland up and
     * emits a block-change game event.
     */
    public static void m_277080_(@Nullable Entity entity, BlockState state, Level level, BlockPos pos) { level.m_46597_(pos, Blocks.f_50493_.m_49966_()); } // turnToDirt
    private static boolean isUnderCrops(BlockGetter level, BlockPos pos) {
        BlockState plant = level.m_8055_(pos.m_7494_());
        return plant.m_60734_() instanceof IPlantable p && level.m_8055_(pos).canSustainPlant(level, pos, Direction.UP, p);
    }
    private static boolean isNearWater(LevelReader level, BlockPos pos) {
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-4, 0, -4), pos.m_7918_(4, 1, 4)))
            if (level.m_6425_(p).m_205070_(FluidTags.f_13131_)) return true;
        return false;
    }
}

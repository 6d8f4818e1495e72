// Stand-in for net.minecraft.world.level.block.SaplingBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SaplingBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty f_55973_ = BlockStateProperties.f_61387_; // STAGE
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 12, 14);
    private final AbstractTreeGrower f_55975_; // treeGrower

    public SaplingBlock(AbstractTreeGrower grower, BlockBehaviour.Properties p) { super(p); f_55975_ = grower; m_49959_(m_49966_().m_61124_(f_55973_, 0)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_55973_); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return SHAPE; }
    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Nothing here checks that the area around the sapling is loaded before growing, unlike
        // Forge, which skips the tick in that case.
        if (level.m_45524_(pos.m_7494_(), 0) >= 9 && random.m_188503_(7) == 0) m_222000_(level, pos, state, random);
    }
    public void m_222000_(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) { // advanceTree
        if (state.m_61143_(f_55973_) == 0) level.m_7731_(pos, state.m_61122_(f_55973_), 4);
        else f_55975_.m_213817_(level, level.m_7726_().m_8481_(), pos, state, random);
    }
    @Override public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean client) { return true; }
    @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return level.f_46441_.m_188501_() < 0.45; }
    @Override public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { m_222000_(level, pos, state, random); }
}

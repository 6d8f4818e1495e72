/*
 * A sapling that replaces itself with the HIBISCUS_BUSH feature. The random-tick route and the
 * bonemeal route each pass their own test and then both call grow. grow clears the spot to air,
 * tries the feature, and restores the sapling if placement reports failure. Subclasses such as the
 * bougainvillea sapling change only grow, so both triggers carry over to them.
 */
package net.lansaza.vietnamdelight.block;

import java.util.Optional;

import net.lansaza.vietnamdelight.VietnamDelightModFeatures;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A sapling that grows, by random tick in the light or by bonemeal, into the registered hibiscus_bush feature.
 */
public class HibiscusSaplingBlock extends BushBlock implements BonemealableBlock {
    /**
     * 12 wide and 12 tall, inset 2 units on each side.
     */
    private static final VoxelShape SHAPE = m_49796_(2, 0, 2, 14, 12, 14);

    public HibiscusSaplingBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Two gates must pass: the light value at pos.m_7494_() must be at least 9, and a random
        // draw bounded by 7 must land on 0. A reading of 8 never grows by tick, whatever the draw.
        if (level.m_45524_(pos.m_7494_(), 0) >= 9 && random.m_188503_(7) == 0) {
            grow(level, pos, state, random);
        }
    }

    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        // Returns true unconditionally. The chance comes from m_214167_, where a float below 0.45F
        // passes, so a roll of 0.30 grows and 0.60 does not.
        return true;
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        return random.m_188501_() < 0.45F;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        grow(level, pos, state, random);
    }

    /**
     * Places the hibiscus bush where the sapling stands; the sapling stays if the bush does not fit.
     */
    protected void grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // The sapling is cleared first so the feature sees the position empty.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 4);
        // Placement gets no configured-feature wrapper and uses the level's own chunk-source
        // generator. A false result puts back the exact state passed in, so a failed attempt costs
        // nothing.
        if (!VietnamDelightModFeatures.HIBISCUS_BUSH.get().m_142674_(new FeaturePlaceContext<>(Optional.empty(), level,
                level.m_7726_().m_8481_(), random, pos, NoneFeatureConfiguration.f_67737_))) {
            level.m_7731_(pos, state, 4);
        }
    }
}

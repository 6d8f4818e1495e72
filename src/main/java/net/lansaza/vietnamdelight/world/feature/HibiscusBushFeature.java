/*
 * Generates a small bush: it checks that the block below the origin matches one tag or either of
 * two listed blocks, and that the origin itself can be overwritten. It then sets a trunk block at
 * the origin, lays a roughly 5x5 layer of leaves at that height and a 3x3 layer one block higher.
 * Finally it hangs a few flower blocks beside those leaves. Both leaf loops add every leaf they
 * set to one list, which the flower step copies, shuffles and walks. placeLeaf, isReplaceable and
 * isReplaceableForFlower are the shared setter and checks that every step goes through.
 */
package net.lansaza.vietnamdelight.world.feature;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.lansaza.vietnamdelight.block.HibiscusFlowerBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Generator for Hibiscus Bush.
 */
public class HibiscusBushFeature extends Feature<NoneFeatureConfiguration> {

    public HibiscusBushFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    public HibiscusBushFeature() {
        this(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Check if we can place on valid ground
        BlockPos below = origin.m_7495_();
        BlockState belowState = level.m_8055_(below);

        // Placement fails unless the block below matches the tag or one of the two listed blocks;
        // nothing has been written yet, so a false return leaves the world untouched.
        if (!belowState.m_204336_(BlockTags.f_144274_)
                && !belowState.m_60713_(Blocks.f_220864_)
                && !belowState.m_60713_(Blocks.f_220834_)) {
            return false;
        }

        // Check if trunk position is valid
        BlockState originState = level.m_8055_(origin);
        if (!isReplaceable(level, origin)) {
            return false;
        }

        // Place trunk
        level.m_7731_(origin, Blocks.f_50002_.m_49966_(), 2);

        // Track placed leaves for flower placement
        List<BlockPos> outerLeaves = new ArrayList<>();

        // Place leaves in 5x5 area (distance 2)
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // The centre column holds the trunk, so that offset is skipped.
                if (dx == 0 && dz == 0) continue;

                // Skip corners with some randomness
                if (Math.abs(dx) == 2 && Math.abs(dz) == 2 && random.m_188501_() < 0.8f) {
                    continue;
                }

                BlockPos leafPos = origin.m_7918_(dx, 0, dz);
                if (isReplaceable(level, leafPos)) {
                    // The distance given to the leaf is the larger of the two offsets, 1 for the
                    // inner ring and 2 for the outer, e.g. (2, -1) gives 2.
                    placeLeaf(level, leafPos, Math.max(Math.abs(dx), Math.abs(dz)), random);
                    outerLeaves.add(leafPos);
                }
            }
        }

        // Place leaves in upper ring (y=1)
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // Skip corners with some randomness
                if (Math.abs(dx) == 1 && Math.abs(dz) == 1 && random.m_188501_() < 0.5f) {
                    continue;
                }

                BlockPos leafPos = origin.m_7918_(dx, 1, dz);
                if (isReplaceable(level, leafPos)) {
                    // One is added because this layer sits a block above the trunk, so the block
                    // straight over it gets 1 and an edge such as (1, 1, 0) gets 2.
                    placeLeaf(level, leafPos, Math.max(Math.abs(dx), Math.abs(dz)) + 1, random);
                    outerLeaves.add(leafPos);
                }
            }
        }

        // Add flowers
        int flowerCount = 2 + random.m_188503_(4); // 2-5 flowers
        // The list holds both layers in placement order; shuffling a copy spreads flowers over the
        // bush instead of bunching them at the first positions visited.
        List<BlockPos> candidateLeaves = new ArrayList<>(outerLeaves);
        // The shuffle uses a java.util.Random seeded with a value drawn from the context random,
        // so its order depends on that source.
        Collections.shuffle(candidateLeaves, new Random(random.m_188505_()));

        Direction[] horizontalDirs = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
        int placedFlowers = 0;

        for (BlockPos leafPos : candidateLeaves) {
            // Stops once the drawn count is reached; if fewer leaves have an open side, fewer
            // flowers are placed and the method still returns true.
            if (placedFlowers >= flowerCount) break;

            // Try to place flower on an exposed side of a leaf
            List<Direction> dirs = new ArrayList<>(List.of(horizontalDirs));
            Collections.shuffle(dirs, new Random(random.m_188505_()));

            for (Direction dir : dirs) {
                BlockPos flowerPos = leafPos.m_121945_(dir);
                // The first shuffled side whose neighbour passes the flower check wins, and the
                // flower faces that direction, away from its leaf.
                if (isReplaceableForFlower(level, flowerPos)) {
                    BlockState flowerState = VietnamDelightModBlocks.HIBISCUS_FLOWER.get()
                            .m_49966_()
                            .m_61124_(HibiscusFlowerBlock.FACING, dir);

                    level.m_7731_(flowerPos, flowerState, 2);
                    placedFlowers++;
                    break;
                }
            }
        }

        return true;
    }

    private void placeLeaf(WorldGenLevel level, BlockPos pos, int distance, RandomSource random) {
        // Each leaf independently takes the flowering variant on a roll below 0.45.
        boolean flowering = random.m_188501_() < 0.45f;
        BlockState leafState = flowering
                ? VietnamDelightModBlocks.FLOWERING_HIBISCUS_LEAVES.get().m_49966_()
                : VietnamDelightModBlocks.HIBISCUS_LEAVES.get().m_49966_();
        // The distance is clamped into 1..7 before being stored in the leaf property, so 0 would
        // become 1 and anything above 7 becomes 7.
        leafState = leafState.m_61124_(LeavesBlock.f_54418_, Math.min(7, Math.max(1, distance)));
        level.m_7731_(pos, leafState, 2);
    }

    private boolean isReplaceable(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // Air, the replaceable flag or either of two tags lets a position be overwritten; the
        // trunk and every leaf use this check.
        return state.m_60795_() // air
                || state.m_247087_() // replaceable (grass, ferns, etc.)
                || state.m_204336_(BlockTags.f_278411_)
                || state.m_204336_(BlockTags.f_13041_);
    }

    private boolean isReplaceableForFlower(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // Skip leaves
        if (state.m_204336_(BlockTags.f_13035_)
                || state.m_60734_() instanceof LeavesBlock) {
            return false;
        }
        // Requires a fluid-free air or replaceable spot
        return !state.m_204336_(BlockTags.f_13106_)
                && state.m_60819_().m_76178_() // no fluid
                && (state.m_60795_() || state.m_247087_());
    }
}

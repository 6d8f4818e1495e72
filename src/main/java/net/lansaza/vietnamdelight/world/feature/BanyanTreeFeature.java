/*
 * Generates a large banyan tree from vanilla logs and wood plus the mod's leaves, vines and roots.
 * After checking the ground and a five-cell column, it builds the trunk first, then the branches.
 * The trunk top and branch tips become centres of leaf spheres, which spawn hanging vines or root
 * columns. Root columns from the trunk, branches, leaf spheres and droops all go through
 * placeRootColumn. Writes use flag 3.
 */
package net.lansaza.vietnamdelight.world.feature;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class BanyanTreeFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Passes NoneFeatureConfiguration.f_67815_ as the codec, so the feature takes no
     * configuration.
     */
    public BanyanTreeFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos pos = context.m_159777_();
        RandomSource random = context.m_225041_();

        if (!canPlaceTree(world, pos)) {
            return false;
        }

        int trunkHeight = 7 + random.m_188503_(5);
        int branchStartHeight = 3 + random.m_188503_(2);

        generateTrunk(world, pos, trunkHeight, random);
        // Trunk height is 7 to 11 and branches start 3 or 4 up, so branchHeight runs from 3 (trunk
        // 7, start 4) to 8 (trunk 11, start 3).
        generateBranches(world, pos.m_6630_(branchStartHeight), trunkHeight - branchStartHeight, random);

        return true;
    }

    /**
     * The ground below must be one of two accepted blocks, and each of the five cells from the
     * origin up must be air or one of two other blocks.
     */
    private boolean canPlaceTree(WorldGenLevel world, BlockPos pos) {
        BlockState belowState = world.m_8055_(pos.m_7495_());
        if (!belowState.m_60713_(Blocks.f_50440_) &&
                !belowState.m_60713_(Blocks.f_50493_)) {
            return false;
        }

        for (int y = 0; y < 5; y++) {
            BlockPos checkPos = pos.m_6630_(y);
            if (!world.m_8055_(checkPos).m_60795_() &&
                    !world.m_8055_(checkPos).m_60713_(Blocks.f_50034_) &&
                    !world.m_8055_(checkPos).m_60713_(Blocks.f_50359_)) {
                return false;
            }
        }
        return true;
    }

    private void generateTrunk(WorldGenLevel world, BlockPos pos, int height, RandomSource random) {
        BlockState log = Blocks.f_220832_.m_49966_();

        for (int y = 0; y < height; y++) {
            BlockPos trunkPos = pos.m_6630_(y);
            // The lowest five cells are written unconditionally because canPlaceTree already
            // accepted them, even if they hold one of its two non-air blocks; higher cells take a
            // log only if still air.
            if (y < 5 || world.m_8055_(trunkPos).m_60795_()) {
                world.m_7731_(trunkPos, log, 3);
            }

            // At the base, each air neighbour gets a wood block, plus a second one below it when
            // that cell is also air.
            if (y == 0) {
                for (Direction dir : Direction.Plane.HORIZONTAL) {
                    BlockPos woodPos = trunkPos.m_121945_(dir);
                    if (world.m_8055_(woodPos).m_60795_()) {
                        world.m_7731_(woodPos, Blocks.f_220836_.m_49966_(), 3);
                        BlockPos belowWoodPos = woodPos.m_7495_();
                        if (world.m_8055_(belowWoodPos).m_60795_()) {
                            world.m_7731_(belowWoodPos, Blocks.f_220836_.m_49966_(), 3);
                        }
                    }
                }
            }

            // Each of the first four levels has an even chance of a root column of 1 to 6 cells on
            // one random side.
            if (y < 4 && random.m_188501_() < 0.5) {
                Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
                BlockPos rootPos = trunkPos.m_121945_(dir);

                if (world.m_8055_(rootPos).m_60795_()) {
                    placeRootColumn(world, rootPos, random, 1 + random.m_188503_(6));
                }
            }
        }
    }

    private void generateBranches(WorldGenLevel world, BlockPos startPos, int branchHeight, RandomSource random) {
        List<BlockPos> branchPoints = new ArrayList<>();

        // The first leaf centre is the top log: startPos raised by branchHeight - 1 equals origin
        // + trunkHeight - 1.
        branchPoints.add(startPos.m_6630_(branchHeight - 1));

        // Two to four branches, each with its own direction, length 5 to 8 and start offset 0 to
        // branchHeight - 1; branches may share a direction and overlap.
        int numBranches = 2 + random.m_188503_(3);

        for (int i = 0; i < numBranches; i++) {
            Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
            int branchLength = 5 + random.m_188503_(4);
            int branchY = random.m_188503_(branchHeight);
            BlockPos branchStart = startPos.m_6630_(branchY);

            BlockPos currentPos = branchStart;
            for (int j = 0; j < branchLength; j++) {
                currentPos = currentPos.m_121945_(dir);

                // From the third step on, a 40% chance lifts the branch one cell, so a length-8
                // branch can climb up to 6 cells.
                if (j > 1 && random.m_188501_() < 0.4) {
                    currentPos = currentPos.m_7494_();
                }

                if (world.m_8055_(currentPos).m_60795_()) {
                    world.m_7731_(currentPos, Blocks.f_220836_.m_49966_(), 3);
                }

                // From the fourth step on, a 30% chance drops a root column under the branch cell.
                if (j > 2 && random.m_188501_() < 0.3) {
                    BlockPos rootPos = currentPos.m_7495_();
                    if (world.m_8055_(rootPos).m_60795_()) {
                        placeRootColumn(world, rootPos, random, 1 + random.m_188503_(6));
                    }
                }

                // The last two cells of each branch become leaf centres, so three branches give
                // seven clusters including the trunk top.
                if (j >= branchLength - 2) {
                    branchPoints.add(currentPos);
                }
            }
        }

        // Leaves come after all wood is placed, and since they fill only air they never replace
        // trunk or branch cells.
        for (BlockPos branchPoint : branchPoints) {
            generateLeavesCluster(world, branchPoint, random);
        }
    }

    private void generateLeavesCluster(WorldGenLevel world, BlockPos center, RandomSource random) {
        // Radius 3 or 4; a cell is inside when its distance is at most radius plus a fresh 0 to
        // 0.5 jitter, which roughens the sphere edge.
        int radius = 3 + random.m_188503_(2);

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    double distance = Math.sqrt(x * x + y * y + z * z);

                    if (distance <= radius + random.m_188501_() * 0.5) {
                        BlockPos leafPos = center.m_7918_(x, y, z);

                        if (world.m_8055_(leafPos).m_60795_()) {
                            // 70% plain and 30% flowering leaves; f_61447_ is set to false and
                            // f_61414_ to 4 only when the state has them.
                            BlockState leafBlock = random.m_188501_() < 0.7 ?
                                VietnamDelightModBlocks.BANYAN_LEAVES.get().m_49966_() :
                                VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get().m_49966_();

                            if (leafBlock.m_61138_(BlockStateProperties.f_61447_)) {
                                leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61447_, false);
                            }
                            if (leafBlock.m_61138_(BlockStateProperties.f_61414_)) {
                                leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61414_, 4);
                            }

                            world.m_7731_(leafPos, leafBlock, 3);

                            // The bottom layer always hangs something; other cells at or below the
                            // centre do so 40% of the time. The target one y lower was visited
                            // earlier, so it is still air only outside the sphere.
                            if (y == -radius || (y <= 0 && random.m_188501_() < 0.4)) {
                                generateHangingFeatures(world, leafPos.m_7495_(), random);
                            }
                        }
                    }
                }
            }
        }

        // The bound 4 + nextInt(4) is redrawn on every check, so this loop runs at least 4 and at
        // most 7 times.
        for (int i = 0; i < 4 + random.m_188503_(4); i++) {
            Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
            // A droop cell sits radius cells out in a random direction and one lower, takes plain
            // leaves 80% of the time, and always tries a hanging feature under itself.
            BlockPos droopPos = center.m_5484_(dir, radius).m_7495_();

            if (world.m_8055_(droopPos).m_60795_()) {
                BlockState leafBlock = random.m_188501_() < 0.8 ?
                    VietnamDelightModBlocks.BANYAN_LEAVES.get().m_49966_() :
                    VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get().m_49966_();

                if (leafBlock.m_61138_(BlockStateProperties.f_61447_)) {
                    leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61447_, false);
                }
                if (leafBlock.m_61138_(BlockStateProperties.f_61414_)) {
                    leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61414_, 4);
                }

                world.m_7731_(droopPos, leafBlock, 3);
                generateHangingFeatures(world, droopPos.m_7495_(), random);
            }
        }
    }

    private void generateHangingFeatures(WorldGenLevel world, BlockPos startPos, RandomSource random) {
        if (!world.m_8055_(startPos).m_60795_()) {
            return;
        }

        // 30% of air targets get a single vine; the rest get a root column of 1 to 6.
        if (random.m_188501_() < 0.3) {
            world.m_7731_(startPos, VietnamDelightModBlocks.BANYAN_VINE.get().m_49966_(), 3);
        } else {
            int rootLength = 1 + random.m_188503_(6);
            placeRootColumn(world, startPos, random, rootLength);
        }
    }

    private void placeRootColumn(WorldGenLevel world, BlockPos startPos, RandomSource random, int maxLength) {
        BlockPos currentPos = startPos;
        int actualLength = 0;

        // Count how many air blocks are free below the start, up to maxLength
        for (int i = 0; i < maxLength; i++) {
            if (!world.m_8055_(currentPos.m_6625_(i)).m_60795_()) {
                actualLength = i;
                break;
            }
            actualLength = i + 1;
        }

        // For example, maxLength 4 with air at start and start-1 but a non-air block at start-2
        // gives 2: start takes BANYAN_ROOTS_PLANT and start-1 the BANYAN_ROOTS tip. A non-air
        // start gives 0 and places nothing.
        if (actualLength == 0) return;

        for (int i = 0; i < actualLength; i++) {
            BlockPos placePos = startPos.m_6625_(i);
            if (i == actualLength - 1) {
                world.m_7731_(placePos, VietnamDelightModBlocks.BANYAN_ROOTS.get().m_49966_(), 3);
            } else {
                world.m_7731_(placePos, VietnamDelightModBlocks.BANYAN_ROOTS_PLANT.get().m_49966_(), 3);
            }
        }
    }
}

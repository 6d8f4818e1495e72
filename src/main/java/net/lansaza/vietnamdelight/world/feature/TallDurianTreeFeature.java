/*
 * Grows one very tall durian tree at the placement position. It checks the ground and the open
 * space above, then builds a log trunk with roots in four directions and four layers of branches.
 * Leaf clusters go at every branch tip, and a small crown goes on top. A last pass adds lichen,
 * buds and fruit to branch wood. The set of wood positions is shared by every step: placeLeaf uses
 * it so leaves never replace wood, and the final pass uses it to find branch blocks.
 */
package net.lansaza.vietnamdelight.world.feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.lansaza.vietnamdelight.block.DurianBudBlock;
import net.lansaza.vietnamdelight.block.DurianWoodBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class TallDurianTreeFeature extends Feature<NoneFeatureConfiguration> {
    public TallDurianTreeFeature() {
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

        // The tallest trunk block sits at pos + trunkHeight - 1, because the base counts as the
        // first block. For example, trunkHeight 22 gives a column from offset 0 to offset 21.
        int trunkHeight = 22 + random.m_188503_(7); // 22-28

        // Track all generated wood for lichen placement
        Set<BlockPos> woodPositions = new HashSet<>();
        // Tips are the centres for later leaf clusters, and each tip is stored as a new position,
        // not a mutable one.
        List<BlockPos> branchTips = new ArrayList<>();

        BlockState logY = VietnamDelightModBlocks.DURIAN_LOG.get().m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y);
        setWood(world, pos, logY, woodPositions);
        BlockState woodDefault = VietnamDelightModBlocks.DURIAN_WOOD.get().m_49966_();

        // Each horizontal neighbour gets a root up to three blocks deep. A deeper block is only
        // tried if the block above it was placed, so roots stop at the first block they can't
        // replace.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos rootPos = pos.m_121945_(dir);
            if (canReplaceWithWood(world, rootPos)) {
                setWood(world, rootPos, woodDefault, woodPositions);

                BlockPos belowRootPos = rootPos.m_7495_();
                if (canReplaceWithWood(world, belowRootPos)) {
                    setWood(world, belowRootPos, woodDefault, woodPositions);

                    BlockPos deepRootPos = belowRootPos.m_7495_();
                    if (canReplaceWithWood(world, deepRootPos)) {
                        setWood(world, deepRootPos, woodDefault, woodPositions);
                    }
                }
            }
        }

        // Generate main trunk
        for (int y = 1; y < trunkHeight; y++) {
            if (canReplaceWithWood(world, pos.m_6630_(y))) {
                setWood(world, pos.m_6630_(y), logY, woodPositions);
            }
        }

        List<int[]> directions = new ArrayList<>();
        directions.add(new int[]{1, 0});   // East
        directions.add(new int[]{-1, 0});  // West
        directions.add(new int[]{0, 1});   // South
        directions.add(new int[]{0, -1});  // North
        directions.add(new int[]{1, 1});   // SE
        directions.add(new int[]{-1, 1});  // SW
        directions.add(new int[]{1, -1});  // NE
        directions.add(new int[]{-1, -1}); // NW

        // The shuffle runs on a java.util.Random seeded from the context random, so the branch
        // order comes from the same random stream as the rest of the tree.
        Collections.shuffle(directions, new Random(random.m_188505_()));
        // This index keeps growing across all branch layers. There are 11 to 13 branches but only
        // 8 directions, so the modulo wraps around and directions repeat. For example, with 13
        // branches, the ninth branch reuses the first shuffled direction.
        int dirIndex = 0;

        // Four low forked branches start 4 to 8 blocks up and are 4 to 6 steps long. Every length
        // is at least 3, so each one reaches the step where a fork may form.
        for (int i = 0; i < 4; i++) {
            int[] dir = directions.get(dirIndex++ % directions.size());
            int startY = 4 + random.m_188503_(5);
            int length = 4 + random.m_188503_(3);

            generateBranchWithFork(world, pos.m_6630_(startY), dir[0], dir[1], length, random, woodPositions, branchTips);
        }

        for (int i = 0; i < 3; i++) {
            int[] dir = directions.get(dirIndex++ % directions.size());
            int startY = 9 + random.m_188503_(5);
            int length = 3 + random.m_188503_(3);

            BlockPos tip = generateSideBranch(world, pos.m_6630_(startY), dir[0], dir[1], length, random, woodPositions);
            branchTips.add(tip);
        }

        // Generate middle branches
        int midCount = 2 + random.m_188503_(2);
        for (int i = 0; i < midCount; i++) {
            int[] dir = directions.get(dirIndex++ % directions.size());
            int startY = 14 + random.m_188503_(5);
            int length = 3 + random.m_188503_(2);

            BlockPos tip = generateSideBranch(world, pos.m_6630_(startY), dir[0], dir[1], length, random, woodPositions);
            branchTips.add(tip);
        }

        // Generate upper branches
        for (int i = 0; i < 2; i++) {
            int[] dir = directions.get(dirIndex++ % directions.size());
            // The clamp keeps upper branches below the top. For example, with trunkHeight 22 and a
            // roll of 4, the start is min(23, 18) = 18.
            int startY = Math.min(19 + random.m_188503_(5), trunkHeight - 4);
            int length = 2 + random.m_188503_(2);

            BlockPos tip = generateSideBranch(world, pos.m_6630_(startY), dir[0], dir[1], length, random, woodPositions);
            branchTips.add(tip);
        }

        // Top branch
        if (trunkHeight >= 24) {
            int[] dir = directions.get(dirIndex++ % directions.size());
            int startY = trunkHeight - 2;
            BlockPos tip = generateSideBranch(world, pos.m_6630_(startY), dir[0], dir[1], 2, random, woodPositions);
            branchTips.add(tip);
        }

        // The top log counts as a tip too, so it gets its own leaf cluster below the crown dome.
        branchTips.add(pos.m_6630_(trunkHeight - 1));

        // Generate organic leaves at branch tips
        for (BlockPos tip : branchTips) {
            generateOrganicLeafCluster(world, tip, random, woodPositions);
        }

        // Generate crown leaves
        generateCrownDome(world, pos.m_6630_(trunkHeight - 1), random, woodPositions);

        // This pass runs after the leaves are placed, so a leaf under a branch counts as support.
        // That lowers the lichen chance and prevents a bud or fruit there.
        for (BlockPos woodPos : woodPositions) {
            // Only decorate wood at least three blocks above the base
            if (woodPos.m_123342_() >= pos.m_123342_() + 3 && !woodPos.equals(pos)) {
                BlockState woodState = world.m_8055_(woodPos);

                // Verify it's still wood
                if (woodState.m_60713_(VietnamDelightModBlocks.DURIAN_WOOD.get())) {
                    // Higher chance of lichen on branches without support below
                    BlockPos belowPos = woodPos.m_7495_();
                    boolean hasAirBelow = world.m_8055_(belowPos).m_60795_();

                    if (hasAirBelow && random.m_188501_() < 0.4f) {
                        woodState = woodState.m_61124_(DurianWoodBlock.LICHEN, true);
                        world.m_7731_(woodPos, woodState, 3);
                    } else if (!hasAirBelow && random.m_188501_() < 0.1f) {
                        woodState = woodState.m_61124_(DurianWoodBlock.LICHEN, true);
                        world.m_7731_(woodPos, woodState, 3);
                    }

                    // Add fruits/buds beneath unsupported wood
                    if (hasAirBelow) {
                        // One roll chooses the outcome: below 0.18 places a bud with an age from 0
                        // to 3, from 0.18 to 0.23 places a fruit (a 5% chance), and anything
                        // higher leaves the space empty.
                        float roll = random.m_188501_();
                        if (roll < 0.18f) {
                            // Place bud
                            int budAge = random.m_188503_(4);
                            world.m_7731_(belowPos,
                                    VietnamDelightModBlocks.DURIAN_BUD.get().m_49966_().m_61124_(DurianBudBlock.AGE, budAge),
                                    3);
                        } else if (roll < 0.23f) {
                            // Place fruit
                            world.m_7731_(belowPos, VietnamDelightModBlocks.DURIAN.get().m_49966_(), 3);
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * The block below must be one of four listed blocks. The nine positions above the base must
     * each be air, one of two listed blocks, a durian sapling or durian leaves.
     */
    private boolean canPlaceTree(WorldGenLevel world, BlockPos pos) {
        BlockState belowState = world.m_8055_(pos.m_7495_());
        if (!belowState.m_60713_(Blocks.f_50440_) && !belowState.m_60713_(Blocks.f_50493_) &&
                !belowState.m_60713_(Blocks.f_50599_) && !belowState.m_60713_(Blocks.f_50093_)) {
            return false;
        }

        for (int y = 1; y < 10; y++) {
            BlockPos checkPos = pos.m_6630_(y);
            BlockState state = world.m_8055_(checkPos);
            if (!state.m_60795_() &&
                    !state.m_60713_(Blocks.f_50034_) &&
                    !state.m_60713_(Blocks.f_50359_) &&
                    !state.m_60713_(VietnamDelightModBlocks.DURIAN_SAPLING.get()) &&
                    !state.m_60713_(VietnamDelightModBlocks.DURIAN_LEAVES.get())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same set of blocks as the space test in canPlaceTree, so wood only replaces air, the two
     * listed blocks, durian leaves or a sapling.
     */
    private boolean canReplaceWithWood(WorldGenLevel world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        return state.m_60795_() ||
                state.m_60713_(Blocks.f_50034_) ||
                state.m_60713_(Blocks.f_50359_) ||
                state.m_60713_(VietnamDelightModBlocks.DURIAN_LEAVES.get()) ||
                state.m_60713_(VietnamDelightModBlocks.DURIAN_SAPLING.get());
    }

    /**
     * Every placed wood block is recorded here. Callers pass immutable positions, because a
     * mutable position stored in the HashSet would change when the walker moves on.
     */
    private void setWood(WorldGenLevel world, BlockPos pos, BlockState state, Set<BlockPos> woodPositions) {
        world.m_7731_(pos, state, 3);
        woodPositions.add(pos);
    }

    /**
     * Walks outward from startPos. The first step always moves one block on each nonzero axis.
     * Later steps move on each axis with a 75% chance and rise one block with a 35% chance. If a
     * step neither moves nor rises, the same block is written again. The returned tip is the final
     * position even when its block could not be placed.
     */
    private BlockPos generateSideBranch(WorldGenLevel world, BlockPos startPos, int dx, int dz, int length, RandomSource random, Set<BlockPos> woodPositions) {
        BlockPos.MutableBlockPos currentPos = startPos.m_122032_();
        int stepX = Integer.signum(dx);
        int stepZ = Integer.signum(dz);

        for (int i = 1; i <= length; i++) {
            boolean movedX = false;
            boolean movedZ = false;

            if (i == 1) {
                if (stepX != 0) {
                    currentPos.m_122184_(stepX, 0, 0);
                    movedX = true;
                }
                if (stepZ != 0) {
                    currentPos.m_122184_(0, 0, stepZ);
                    movedZ = true;
                }
            } else {
                if (stepX != 0 && random.m_188501_() < 0.75f) {
                    currentPos.m_122184_(stepX, 0, 0);
                    movedX = true;
                }
                if (stepZ != 0 && random.m_188501_() < 0.75f) {
                    currentPos.m_122184_(0, 0, stepZ);
                    movedZ = true;
                }
                if (random.m_188501_() < 0.35f) {
                    currentPos.m_122184_(0, 1, 0);
                }
            }

            // The wood axis follows the horizontal move. A step that moved on both axes, or on
            // neither (a pure rise or no move), uses Y.
            Direction.Axis axis = Direction.Axis.Y;
            if (movedX && !movedZ) {
                axis = Direction.Axis.X;
            } else if (movedZ && !movedX) {
                axis = Direction.Axis.Z;
            }

            BlockState branchState = VietnamDelightModBlocks.DURIAN_WOOD.get().m_49966_()
                    .m_61124_(RotatedPillarBlock.f_55923_, axis);

            if (canReplaceWithWood(world, currentPos)) {
                setWood(world, currentPos.m_7949_(), branchState, woodPositions);
            }
        }

        return currentPos.m_7949_();
    }

    /**
     * Works like generateSideBranch but with an 80% chance of moving on each axis, and it adds its
     * tips itself. At the third step, with a 75% chance, a two-block fork grows sideways and its
     * end becomes an extra tip.
     */
    private void generateBranchWithFork(WorldGenLevel world, BlockPos startPos, int dx, int dz, int length, RandomSource random, Set<BlockPos> woodPositions, List<BlockPos> branchTips) {
        BlockPos.MutableBlockPos currentPos = startPos.m_122032_();
        int stepX = Integer.signum(dx);
        int stepZ = Integer.signum(dz);

        for (int i = 1; i <= length; i++) {
            boolean movedX = false;
            boolean movedZ = false;

            if (i == 1) {
                if (stepX != 0) {
                    currentPos.m_122184_(stepX, 0, 0);
                    movedX = true;
                }
                if (stepZ != 0) {
                    currentPos.m_122184_(0, 0, stepZ);
                    movedZ = true;
                }
            } else {
                if (stepX != 0 && random.m_188501_() < 0.8f) {
                    currentPos.m_122184_(stepX, 0, 0);
                    movedX = true;
                }
                if (stepZ != 0 && random.m_188501_() < 0.8f) {
                    currentPos.m_122184_(0, 0, stepZ);
                    movedZ = true;
                }
                if (random.m_188501_() < 0.35f) {
                    currentPos.m_122184_(0, 1, 0);
                }
            }

            Direction.Axis axis = Direction.Axis.Y;
            if (movedX && !movedZ) {
                axis = Direction.Axis.X;
            } else if (movedZ && !movedX) {
                axis = Direction.Axis.Z;
            }

            BlockState branchState = VietnamDelightModBlocks.DURIAN_WOOD.get().m_49966_()
                    .m_61124_(RotatedPillarBlock.f_55923_, axis);

            if (canReplaceWithWood(world, currentPos)) {
                setWood(world, currentPos.m_7949_(), branchState, woodPositions);
            }

            if (i == 3 && random.m_188501_() < 0.75f) {
                // (-stepZ, stepX) turns the branch direction by 90 degrees. For example, east
                // (1,0) forks to (0,1), and the diagonal (1,1) forks to (-1,1).
                int forkX = -stepZ;
                int forkZ = stepX;

                BlockPos.MutableBlockPos forkPos = currentPos.m_122032_();
                for (int f = 1; f <= 2; f++) {
                    if (forkX != 0) forkPos.m_122184_(forkX, 0, 0);
                    if (forkZ != 0) forkPos.m_122184_(0, 0, forkZ);
                    if (random.m_188501_() < 0.3f) {
                        forkPos.m_122184_(0, 1, 0);
                    }
                    if (canReplaceWithWood(world, forkPos)) {
                        // The fork blocks reuse the axis of the third main step, not their own
                        // direction.
                        setWood(world, forkPos.m_7949_(), branchState, woodPositions);
                    }
                }
                branchTips.add(forkPos.m_7949_());
            }
        }

        branchTips.add(currentPos.m_7949_());
    }

    /**
     * Builds a rough blob of up to 5x5x5 around the tip, skipping the four column corners. In the
     * lowest and highest layers, each candidate block has a 40% chance. In the two middle layers,
     * the centre and its four direct neighbours are always filled, and the outer ring and inner
     * diagonals are filled by chance. The layer above the middle is a radius-2 diamond.
     */
    private void generateOrganicLeafCluster(WorldGenLevel world, BlockPos center, RandomSource random, Set<BlockPos> woodPositions) {
        BlockState leafState = VietnamDelightModBlocks.DURIAN_LEAVES.get().m_49966_()
                .m_61124_(LeavesBlock.f_54419_, false).m_61124_(LeavesBlock.f_54418_, 1);

        for (int dy = -2; dy <= 2; dy++) {
            for (int rx = -2; rx <= 2; rx++) {
                for (int rz = -2; rz <= 2; rz++) {
                    int absX = Math.abs(rx);
                    int absZ = Math.abs(rz);

                    if (absX == 2 && absZ == 2) continue;

                    if (dy == -2) {
                        if (absX + absZ <= 2 && random.m_188501_() < 0.4f) {
                            placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                        }
                    } else if (dy == -1) {
                        if (absX + absZ <= 3) {
                            if (absX == 2 || absZ == 2) {
                                if (random.m_188501_() < 0.6f) {
                                    placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                                }
                            } else if (absX == 1 && absZ == 1) {
                                if (random.m_188501_() >= 0.25f) {
                                    placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                                }
                            } else {
                                placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                            }
                        }
                    } else if (dy == 0) {
                        if (absX + absZ <= 3) {
                            if (absX == 2 || absZ == 2) {
                                if (random.m_188501_() < 0.5f) {
                                    placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                                }
                            } else if (absX == 1 && absZ == 1) {
                                if (random.m_188501_() >= 0.2f) {
                                    placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                                }
                            } else {
                                placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                            }
                        }
                    } else if (dy == 1) {
                        if (absX + absZ <= 2) {
                            if (absX == 1 && absZ == 1) {
                                if (random.m_188501_() < 0.55f) {
                                    placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                                }
                            } else {
                                if (random.m_188501_() < 0.85f) {
                                    placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                                }
                            }
                        }
                    } else if (dy == 2) {
                        if (absX + absZ <= 1) {
                            if (random.m_188501_() < 0.4f) {
                                placeLeaf(world, center.m_7918_(rx, dy, rz), leafState, woodPositions);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Places a plus shape of leaves one block above the top log, with each diagonal at a 50%
     * chance, and a single leaf two blocks up at a 65% chance.
     */
    private void generateCrownDome(WorldGenLevel world, BlockPos topCenter, RandomSource random, Set<BlockPos> woodPositions) {
        BlockState leafState = VietnamDelightModBlocks.DURIAN_LEAVES.get().m_49966_()
                .m_61124_(LeavesBlock.f_54419_, false).m_61124_(LeavesBlock.f_54418_, 1);

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (Math.abs(x) + Math.abs(z) <= 1 ||
                        (Math.abs(x) == 1 && Math.abs(z) == 1 && random.m_188501_() < 0.5f)) {
                    placeLeaf(world, topCenter.m_7918_(x, 1, z), leafState, woodPositions);
                }
            }
        }

        if (random.m_188501_() < 0.65f) {
            placeLeaf(world, topCenter.m_6630_(2), leafState, woodPositions);
        }
    }

    /**
     * Leaves may only go into air, the two listed blocks or existing durian leaves. Unlike
     * canReplaceWithWood, this does not accept saplings, and it never touches a recorded wood
     * position.
     */
    private void placeLeaf(WorldGenLevel world, BlockPos pos, BlockState leafState, Set<BlockPos> woodPositions) {
        if (woodPositions.contains(pos)) return;

        BlockState state = world.m_8055_(pos);
        if (state.m_60795_() ||
                state.m_60713_(Blocks.f_50034_) ||
                state.m_60713_(Blocks.f_50359_) ||
                state.m_60713_(VietnamDelightModBlocks.DURIAN_LEAVES.get())) {
            world.m_7731_(pos, leafState, 3);
        }
    }
}

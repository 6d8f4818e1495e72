/*
 * Generates a palm on wet ground. The origin must first pass a ground check and have water above
 * or beside it. The feature then converts blocks scattered around the origin into mud-like blocks
 * and stacks a 3- or 4-block column of root blocks. It spreads roots to the sides of the lowest
 * layers, caps the column with a frond and rings the top trunk level with side fronds, one of
 * which may carry fruit. Sometimes it also sets posts topped with fronds in nearby shallow water.
 * Nearly every write is guarded by canPlaceRootAt or a similar check, and a boolean property is
 * set to true where the position tests as water.
 */
package net.lansaza.vietnamdelight.world.feature;

import net.lansaza.vietnamdelight.block.NipaFrondSidesBlock;
import net.lansaza.vietnamdelight.block.NipaFruitCropBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Generator for Nipa Palm trees.
 */
public class NipaPalmFeature extends Feature<NoneFeatureConfiguration> {

    // Configuration constants
    private static final int MIN_HEIGHT = 3;
    private static final int MAX_HEIGHT = 4;
    /**
     * Each chance is a probability checked as a roll below the value: side fronds per direction,
     * root spread per direction and layer, and the diagonal, cluster and above-root extras only
     * after a spread or a waterlogged root has happened.
     */
    private static final float SIDE_FROND_CHANCE = 0.60f;
    private static final float ROOT_SPREAD_CHANCE = 0.80f;
    private static final float DIAGONAL_ROOT_CHANCE = 0.30f;
    private static final float CLUSTER_ROOT_CHANCE = 0.30f;
    private static final float WATERLOGGED_ABOVE_ROOT_CHANCE = 0.30f;
    private static final float RIPE_FRUIT_CHANCE = 0.30f;

    // Mud flat constants
    private static final int MUD_FLAT_TRIES = 1000;
    /**
     * The mud flat samples offsets in a 21 x 9 x 21 box around the origin (±10 horizontally, ±4
     * vertically), 1000 times, so the same position may be picked more than once.
     */
    private static final int MUD_FLAT_XZ_SPREAD = 10;
    private static final int MUD_FLAT_Y_SPREAD = 4;

    private static final Direction[] HORIZONTAL_DIRECTIONS = {
            Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST
    };

    public NipaPalmFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos pos = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Check for valid ground position
        if (!canPlaceAt(level, pos)) {
            return false;
        }

        // Generate mud flat
        generateMudFlat(level, pos, random);

        // Random height between 3 and 4
        int trunkHeight = MIN_HEIGHT + random.m_188503_(2);

        // Place roots
        placeNipaRoots(level, pos, trunkHeight, random);
        // The central column goes first; the surrounding roots take the same height to limit how
        // many layers they cover.
        placeNipaRootsSurrounding(level, pos, trunkHeight, random);

        // Place top frond at the top of trunk
        BlockPos topPos = pos.m_6630_(trunkHeight);
        // The top frond sits directly above the column, trunkHeight blocks over the origin.
        placeTopFrond(level, topPos);

        // Place side fronds along the trunk
        placeSideFronds(level, pos, trunkHeight, random);

        // Chance to place NipaPosts nearby
        if (random.m_188501_() < 0.60f) {
            placeNipaPostsNearby(level, pos, random);
        }

        return true;
    }

    private void generateMudFlat(WorldGenLevel level, BlockPos origin, RandomSource random) {
        for (int i = 0; i < MUD_FLAT_TRIES; i++) {
            // A bound of 2*10+1 = 21 draws 0..20, and subtracting 10 gives -10..10; the vertical
            // draw gives -4..4 the same way.
            int xOffset = random.m_188503_(MUD_FLAT_XZ_SPREAD * 2 + 1) - MUD_FLAT_XZ_SPREAD;
            int zOffset = random.m_188503_(MUD_FLAT_XZ_SPREAD * 2 + 1) - MUD_FLAT_XZ_SPREAD;
            int yOffset = random.m_188503_(MUD_FLAT_Y_SPREAD * 2 + 1) - MUD_FLAT_Y_SPREAD;

            BlockPos targetPos = origin.m_7918_(xOffset, yOffset, zOffset);
            BlockState currentState = level.m_8055_(targetPos);

            // Only the five listed blocks are converted, so other terrain, water and air inside
            // the box stay as they were.
            boolean canReplace = currentState.m_60713_(Blocks.f_50493_) ||
                    currentState.m_60713_(Blocks.f_50546_) ||
                    currentState.m_60713_(Blocks.f_50440_) ||
                    currentState.m_60713_(Blocks.f_49992_) ||
                    currentState.m_60713_(Blocks.f_49994_);

            if (canReplace) {
                BlockState blockToPlace = getWeightedMudBlock(random);
                level.m_7731_(targetPos, blockToPlace, 3);
            }
        }
    }

    private BlockState getWeightedMudBlock(RandomSource random) {
        // Seventeen equal outcomes split 10/3/2/2: rolls 0-9 give the first block, 10-12 the
        // second, 13-14 the third and 15-16 the muddy roots, e.g. a roll of 12 yields the second.
        int roll = random.m_188503_(17);
        if (roll < 10) {
            return Blocks.f_220864_.m_49966_();
        } else if (roll < 13) {
            return Blocks.f_50546_.m_49966_();
        } else if (roll < 15) {
            return Blocks.f_49994_.m_49966_();
        } else {
            return VietnamDelightModBlocks.MUDDY_NIPA_ROOTS.get().m_49966_();
        }
    }

    private void placeNipaRoots(WorldGenLevel level, BlockPos pos, int height, RandomSource random) {
        BlockState baseState = VietnamDelightModBlocks.NIPA_ROOT.get().m_49966_();

        // Fills the origin up to height-1, so a height of 4 covers y+0..y+3 and the top frond goes
        // at y+4.
        for (int i = 0; i < height; i++) {
            BlockPos currentPos = pos.m_6630_(i);

            // Positions failing the root check are skipped without ending the loop, so the column
            // can have gaps.
            if (canPlaceRootAt(level, currentPos)) {
                BlockState blockState = baseState;
                // The property is set only when the state has it, so a block without it is placed
                // unchanged.
                if (level.m_46801_(currentPos) && baseState.m_61138_(BlockStateProperties.f_61362_)) {
                    blockState = baseState.m_61124_(BlockStateProperties.f_61362_, true);
                }
                level.m_7731_(currentPos, blockState, 3);
            }
        }
    }

    private void placeNipaRootsSurrounding(WorldGenLevel level, BlockPos basePos, int trunkHeight, RandomSource random) {
        // Only the bottom two layers, or fewer if the trunk is shorter, receive side roots.
        int rootLayers = Math.min(2, trunkHeight);

        for (int height = 0; height < rootLayers; height++) {
            BlockPos currentLevel = basePos.m_6630_(height);

            for (Direction dir : HORIZONTAL_DIRECTIONS) {
                // Each side of each layer spreads on a roll below 0.80; the diagonal and cluster
                // rolls follow only that success, and they run even if the side root itself was
                // rejected.
                if (random.m_188501_() < ROOT_SPREAD_CHANCE) {
                    BlockPos sidePos = currentLevel.m_121945_(dir);
                    placeNipaRootsBlock(level, sidePos, random);

                    if (random.m_188501_() < DIAGONAL_ROOT_CHANCE) {
                        // The diagonal goes two blocks out along dir and one down, e.g. north of
                        // the origin at layer 0 lands at (0, -1, -2).
                        BlockPos diagonalDown = sidePos.m_121945_(dir).m_7495_();
                        placeMuddyNipaRootsBlock(level, diagonalDown);
                    }

                    if (random.m_188501_() < CLUSTER_ROOT_CHANCE) {
                        // The cluster places muddy roots directly below the side root.
                        BlockPos belowPos = sidePos.m_7495_();
                        placeMuddyNipaRootsBlock(level, belowPos);
                    }
                }
            }
        }
    }

    private void placeNipaRootsBlock(WorldGenLevel level, BlockPos pos, RandomSource random) {
        if (!canPlaceRootAt(level, pos)) {
            return;
        }

        BlockState rootState = VietnamDelightModBlocks.NIPA_ROOTS.get().m_49966_();
        // Records whether this root was placed waterlogged, since only such roots may get a second
        // block above.
        boolean isWaterlogged = false;

        if (level.m_46801_(pos) && rootState.m_61138_(BlockStateProperties.f_61362_)) {
            rootState = rootState.m_61124_(BlockStateProperties.f_61362_, true);
            isWaterlogged = true;
        }

        level.m_7731_(pos, rootState, 3);

        // A second root is tried above on a roll below 0.30, with its own water test because the
        // block above may not be water.
        if (isWaterlogged && random.m_188501_() < WATERLOGGED_ABOVE_ROOT_CHANCE) {
            BlockPos abovePos = pos.m_7494_();
            if (canPlaceRootAt(level, abovePos)) {
                BlockState aboveRootState = VietnamDelightModBlocks.NIPA_ROOTS.get().m_49966_();
                if (level.m_46801_(abovePos) && aboveRootState.m_61138_(BlockStateProperties.f_61362_)) {
                    aboveRootState = aboveRootState.m_61124_(BlockStateProperties.f_61362_, true);
                }
                level.m_7731_(abovePos, aboveRootState, 3);
            }
        }
    }

    private void placeMuddyNipaRootsBlock(WorldGenLevel level, BlockPos pos) {
        if (!canPlaceRootAt(level, pos)) {
            return;
        }

        BlockState muddyRootState = VietnamDelightModBlocks.MUDDY_NIPA_ROOTS.get().m_49966_();
        level.m_7731_(pos, muddyRootState, 3);
    }

    private void placeTopFrond(WorldGenLevel level, BlockPos topPos) {
        // Like the other parts, the frond needs a position that passes the root check, so a solid
        // block there leaves the palm without a top.
        if (!canPlaceRootAt(level, topPos)) {
            return;
        }

        Direction randomDirection = Direction.Plane.HORIZONTAL.m_235690_(level.m_213780_());
        BlockState frondState = VietnamDelightModBlocks.NIPA_FROND.get().m_49966_()
                .m_61124_(BlockStateProperties.f_61374_, randomDirection);

        level.m_7731_(topPos, frondState, 3);
    }

    private void placeSideFronds(WorldGenLevel level, BlockPos basePos, int trunkHeight, RandomSource random) {
        // Side fronds sit on the top trunk level, one below the top frond; the max keeps the
        // offset from going negative.
        BlockPos frondLevelPos = basePos.m_6630_(Math.max(0, trunkHeight - 1));
        // Picks one index in the order of HORIZONTAL_DIRECTIONS; if that side's frond roll fails
        // or its spot is blocked, the palm gets no fruit.
        int fruitDirection = random.m_188503_(4); // 0=NORTH, 1=SOUTH, 2=EAST, 3=WEST
        boolean hasPlacedFruit = false;

        for (int i = 0; i < HORIZONTAL_DIRECTIONS.length; i++) {
            Direction dir = HORIZONTAL_DIRECTIONS[i];

            if (random.m_188501_() < SIDE_FROND_CHANCE) {
                BlockPos sidePos = frondLevelPos.m_121945_(dir);

                if (canPlaceRootAt(level, sidePos)) {
                    if (i == fruitDirection && !hasPlacedFruit) {
                        placeFrondSidesWithFruit(level, sidePos, dir, random);
                        hasPlacedFruit = true;
                    } else {
                        placeFrondSidesNormal(level, sidePos, dir);
                    }
                }
            }
        }
    }

    private void placeFrondSidesNormal(WorldGenLevel level, BlockPos pos, Direction facing) {
        BlockState frondState = VietnamDelightModBlocks.NIPA_FROND_SIDES.get().m_49966_();
        if (frondState.m_61138_(BlockStateProperties.f_61374_)) {
            frondState = frondState.m_61124_(BlockStateProperties.f_61374_, facing);
        }
        level.m_7731_(pos, frondState, 3);
    }

    private void placeFrondSidesWithFruit(WorldGenLevel level, BlockPos pos, Direction facing, RandomSource random) {
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);

        // Fruit needs the block below to be air, the listed block or replaceable; otherwise a
        // plain side frond is placed so the side is still filled.
        if (!belowState.m_60795_() &&
                !belowState.m_60713_(Blocks.f_49990_) &&
                !belowState.m_247087_()) {
            placeFrondSidesNormal(level, pos, facing);
            return;
        }

        BlockState frondState = VietnamDelightModBlocks.NIPA_FROND_SIDES.get().m_49966_();
        if (frondState.m_61138_(BlockStateProperties.f_61374_)) {
            frondState = frondState.m_61124_(BlockStateProperties.f_61374_, facing);
        }

        // Fruit-bearing frond state
        frondState = frondState.m_61124_(NipaFrondSidesBlock.BLOCKSTATE, 1);
        level.m_7731_(pos, frondState, 3);

        // The fruit goes in the block under the frond, which the check above has already cleared.
        placeFruit(level, belowPos, random);
    }

    private void placeFruit(WorldGenLevel level, BlockPos pos, RandomSource random) {
        boolean isWater = level.m_46801_(pos);

        BlockState fruitState;

        // Ripe fruit, on a roll below 0.30, keeps its default state with no water property;
        // otherwise the crop gets stage 1..7 from a draw of 0..6 plus 1.
        if (random.m_188501_() < RIPE_FRUIT_CHANCE) {
            fruitState = VietnamDelightModBlocks.NIPA_FRUIT.get().m_49966_();
        } else {
            fruitState = VietnamDelightModBlocks.NIPA_FRUIT_CROP.get().m_49966_();

            int cropState = random.m_188503_(7) + 1;

            if (fruitState.m_61138_(NipaFruitCropBlock.BLOCKSTATE)) {
                fruitState = fruitState.m_61124_(NipaFruitCropBlock.BLOCKSTATE, cropState);
            }

            if (isWater && fruitState.m_61138_(BlockStateProperties.f_61362_)) {
                fruitState = fruitState.m_61124_(BlockStateProperties.f_61362_, true);
            }
        }

        level.m_7731_(pos, fruitState, 3);
    }

    private void placeNipaPostsNearby(WorldGenLevel level, BlockPos palmPos, RandomSource random) {
        int postCount = 3 + random.m_188503_(4); // 3-6 posts
        int successfulPlacements = 0;

        // Allows up to three tries per wanted post, e.g. 15 for 5 posts, and stops early once
        // enough have succeeded.
        for (int i = 0; i < postCount * 3 && successfulPlacements < postCount; i++) {
            // A radius of 3..8 and an angle over a full turn give a point on a rough ring; the int
            // casts truncate toward zero, so radius 3 at 45 degrees gives offsets (2, 2).
            int radius = 3 + random.m_188503_(6);
            double angle = random.m_188500_() * Math.PI * 2.0D;

            int xOffset = (int)(Math.cos(angle) * radius);
            int zOffset = (int)(Math.sin(angle) * radius);

            BlockPos searchStart = palmPos.m_7918_(xOffset, -5, zOffset);

            // Scans 11 levels, from 5 below to 5 above the palm's height at that column, and takes
            // the lowest spot that passes.
            for (int yOffset = 0; yOffset <= 10; yOffset++) {
                BlockPos testPos = searchStart.m_6630_(yOffset);

                if (canPlaceNipaPost(level, testPos)) {
                    placeNipaPost(level, testPos, random);
                    successfulPlacements++;
                    break;
                }
            }
        }
    }

    private boolean canPlaceNipaPost(WorldGenLevel level, BlockPos pos) {
        BlockState groundState = level.m_8055_(pos);
        // A valid spot is one listed block with exactly one water block above it and then air or a
        // replaceable block, which is water one block deep.
        if (!groundState.m_60713_(Blocks.f_220864_)) {
            return false;
        }

        BlockPos waterPos = pos.m_7494_();
        BlockState waterState = level.m_8055_(waterPos);
        if (!waterState.m_60713_(Blocks.f_49990_)) {
            return false;
        }

        BlockPos aboveWater = waterPos.m_7494_();
        BlockState aboveWaterState = level.m_8055_(aboveWater);
        if (aboveWaterState.m_60713_(Blocks.f_49990_)) {
            return false;
        }

        return aboveWaterState.m_60795_() || aboveWaterState.m_247087_();
    }

    private void placeNipaPost(WorldGenLevel level, BlockPos pos, RandomSource random) {
        // The post replaces the water block above the ground and is marked waterlogged when it has
        // the property; the frond post goes one higher, into the open block the check found.
        BlockPos postPos = pos.m_7494_();

        BlockState nipaPostState = VietnamDelightModBlocks.NIPA_POST.get().m_49966_();

        if (nipaPostState.m_61138_(BlockStateProperties.f_61362_)) {
            nipaPostState = nipaPostState.m_61124_(BlockStateProperties.f_61362_, true);
        }

        level.m_7731_(postPos, nipaPostState, 3);

        BlockPos frondPos = postPos.m_7494_();

        BlockState frondPostState = VietnamDelightModBlocks.NIPA_FROND_POST.get().m_49966_();

        Direction randomDirection = Direction.Plane.HORIZONTAL.m_235690_(random);

        if (frondPostState.m_61138_(BlockStateProperties.f_61374_)) {
            frondPostState = frondPostState.m_61124_(BlockStateProperties.f_61374_, randomDirection);
        }

        level.m_7731_(frondPos, frondPostState, 3);
    }

    private boolean canPlaceAt(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);

        // The origin must be one of three listed blocks and have water directly above it or at one
        // of its four horizontal neighbours.
        if (!state.m_60713_(Blocks.f_220864_) &&
                !state.m_60713_(Blocks.f_50493_) &&
                !state.m_60713_(Blocks.f_49992_)) {
            return false;
        }

        BlockPos above = pos.m_7494_();
        return level.m_46801_(above) ||
                level.m_46801_(pos.m_122029_()) ||
                level.m_46801_(pos.m_122024_()) ||
                level.m_46801_(pos.m_122012_()) ||
                level.m_46801_(pos.m_122019_());
    }

    private boolean canPlaceRootAt(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // Accepts air, replaceable blocks and five listed blocks, so roots and fronds may
        // overwrite some ground blocks as well as open space.
        return state.m_60795_() ||
                state.m_247087_() ||
                state.m_60713_(Blocks.f_49990_) ||
                state.m_60713_(Blocks.f_50493_) ||
                state.m_60713_(Blocks.f_50440_) ||
                state.m_60713_(Blocks.f_49992_) ||
                state.m_60713_(Blocks.f_220864_);
    }
}

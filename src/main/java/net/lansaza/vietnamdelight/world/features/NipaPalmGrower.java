package net.lansaza.vietnamdelight.world.features;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Handles world generation for Nipa Palm trees when propagules are placed.
 */
public class NipaPalmGrower {
    // Configuration constants
    private static final int MIN_HEIGHT = 2;
    /**
     * MAX_HEIGHT must not be below MIN_HEIGHT, or the random bound in growNipaPalm is not
     * positive. With 2 and 3, trunkHeight is 2 or 3.
     */
    private static final int MAX_HEIGHT = 3;
    /**
     * Each chance places with probability equal to its value: a roll below the value places, and
     * at or above skips.
     */
    private static final float SIDE_FROND_CHANCE = 0.6f;
    private static final float ROOT_SPREAD_CHANCE = 0.8f;
    private static final float DIAGONAL_ROOT_CHANCE = 0.3f;
    private static final float CLUSTER_ROOT_CHANCE = 0.3f;
    private static final float WATERLOGGED_ABOVE_ROOT_CHANCE = 0.3f;

    // The four horizontal directions used for roots and fronds
    private static final Direction[] HORIZONTAL_DIRECTIONS = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};

    /**
     * Generates a Nipa Palm tree when a nipa propagule is placed
     * 
     * @param world The world to place the tree in
     * @param basePos The base position where muddy nipa roots should be
     * @param propagulePos The position where the nipa propagule is placed
     * @param random Random source for generation
     * @return true if the tree was successfully grown, false otherwise
     */
    public static boolean growNipaPalm(LevelAccessor world, BlockPos basePos, BlockPos propagulePos, RandomSource random) {
        // Validate requirements
       if (!canPlaceAt(world, basePos)) {
           return false;
        }

        // Calculate tree dimensions
        int trunkHeight = MIN_HEIGHT + random.m_188503_(MAX_HEIGHT - MIN_HEIGHT + 1);

        // Check if we have enough space for the trunk at the propagule position
        if (!hasEnoughSpace(world, propagulePos.m_7494_(), trunkHeight)) {
            // This checks propagulePos+1 through propagulePos+trunkHeight, the trunk plus the top
            // frond spot. Plants accepted by placeTrunk's m_247087_ test still fail this check.
            return false;
        }

        // With MIN_HEIGHT 2 this always holds. The propagule counts as one trunk block, so trunk 3
        // fills propagulePos+1 and +2 and leaves +3 for the top frond.
        if (trunkHeight > 1) {
            placeTrunk(world, propagulePos.m_7494_(), trunkHeight - 1, random);
        }

        // Math.min(2, trunkHeight + 1) is 2 for any trunkHeight of 1 or more, so roots fill
        // basePos and basePos+1. They ring basePos, not the propagule.
        placeSurroundingRoots(world, basePos, Math.min(2, trunkHeight + 1), random);

        // Place the main top frond at the top of the trunk
        BlockPos topPos = propagulePos.m_6630_(trunkHeight);
        placeTopFrond(world, topPos, random);

        // Place side fronds at random positions around the top
        placeSideFronds(world, propagulePos, trunkHeight, random);

        // This returns true once the checks pass, even if individual roots or fronds were skipped.
        return true;
    }

    /**
     * Checks if there's enough space for the tree structure
     */
    private static boolean hasEnoughSpace(LevelAccessor world, BlockPos startPos, int height) {
        // Check for trunk space only (surrounding roots are optional)
        int checkHeight = Math.max(2, height);
        for (int i = 0; i < checkHeight; i++) {
            BlockPos checkPos = startPos.m_6630_(i);
            BlockState state = world.m_8055_(checkPos);
            if (!state.m_60795_() && !state.m_60713_(Blocks.f_49990_)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Places the vertical trunk of the tree
     */
    private static void placeTrunk(LevelAccessor world, BlockPos startPos, int height, RandomSource random) {
        // The trunk uses NIPA_ROOT, while the blocks around it use NIPA_ROOTS.
        BlockState rootState = VietnamDelightModBlocks.NIPA_ROOT.get().m_49966_();

        for (int i = 0; i < height; i++) {
            BlockPos currentPos = startPos.m_6630_(i);
            BlockState stateAtPos = world.m_8055_(currentPos);

            // Replace air, water, or plants with trunk
            if (stateAtPos.m_60795_() || stateAtPos.m_60713_(Blocks.f_49990_) || stateAtPos.m_247087_()) {
                world.m_7731_(currentPos, rootState, 3);
            }
        }
    }

    /**
     * Places surrounding roots around the trunk base and up the trunk
     */
    private static void placeSurroundingRoots(LevelAccessor world, BlockPos basePos, int rootLayers, RandomSource random) {
        for (int height = 0; height < rootLayers; height++) {
            BlockPos currentLevel = basePos.m_6630_(height);

            // Place roots in all four horizontal directions
            for (Direction dir : HORIZONTAL_DIRECTIONS) {
                // Randomly decide whether to place a root in this direction
                if (random.m_188501_() >= ROOT_SPREAD_CHANCE) {
                    continue;
                }

                BlockPos sidePos = currentLevel.m_121945_(dir);
                placeRootsBlock(world, sidePos, random);

                // Occasionally place roots extending diagonally downward
                if (random.m_188501_() < DIAGONAL_ROOT_CHANCE) {
                    // This is two blocks out and one down from the base layer. It changes only the
                    // ground blocks listed in placeMuddyRootsBlock.
                    BlockPos diagonalDown = sidePos.m_121945_(dir).m_7495_();
                    placeMuddyRootsBlock(world, diagonalDown);
                }
                
                // Occasionally turn the ground below the root into muddy roots
                if (random.m_188501_() < CLUSTER_ROOT_CHANCE) {
                    BlockPos belowPos = sidePos.m_7495_();
                    placeMuddyRootsBlock(world, belowPos);
                }
            }
        }
        
    }

    /**
     * Places a single roots block with optional waterlogging
     */
    private static void placeRootsBlock(LevelAccessor world, BlockPos pos, RandomSource random) {
        BlockState stateAtPos = world.m_8055_(pos);

        // Only replace air, water, or plants
        if (!stateAtPos.m_60795_() && !stateAtPos.m_60713_(Blocks.f_49990_) && !stateAtPos.m_247087_()) {
            return;
        }

        BlockState rootsState = VietnamDelightModBlocks.NIPA_ROOTS.get().m_49966_();

        // Check if we should waterlog this block
        boolean isWaterlogged = false;
        // The property is changed only when the block defines it, and only when the fluid at pos
        // passes m_76170_.
        if (world.m_6425_(pos).m_76170_() && rootsState.m_61138_(BlockStateProperties.f_61362_)) {
            rootsState = rootsState.m_61124_(BlockStateProperties.f_61362_, true);
            isWaterlogged = true;
        }

        world.m_7731_(pos, rootsState, 3);

        // The extra block above is tried only for a waterlogged root, and the roll happens after
        // the root is placed.
        if (isWaterlogged && random.m_188501_() < WATERLOGGED_ABOVE_ROOT_CHANCE) {
            BlockPos abovePos = pos.m_7494_();
            BlockState aboveState = world.m_8055_(abovePos);

            // Only replace air, water, or plants above the root to give it coral-like effect
            if (aboveState.m_60795_() || aboveState.m_60713_(Blocks.f_49990_) || aboveState.m_247087_()) {
                BlockState aboveRootsState = VietnamDelightModBlocks.NIPA_ROOTS.get().m_49966_();

                // Make it waterlogged if it's under water
                if (world.m_6425_(abovePos).m_76170_() && aboveRootsState.m_61138_(BlockStateProperties.f_61362_)) {
                    aboveRootsState = aboveRootsState.m_61124_(BlockStateProperties.f_61362_, true);
                }

                world.m_7731_(abovePos, aboveRootsState, 3);
            }
        }
    }


    /**
     * Places muddy roots block (for replacing ground blocks)
     */
    private static void placeMuddyRootsBlock(LevelAccessor world, BlockPos pos) {
        BlockState stateAtPos = world.m_8055_(pos);

        // Only replace these ground blocks with muddy roots
        if (stateAtPos.m_60713_(Blocks.f_220864_) || // mud
            stateAtPos.m_60713_(Blocks.f_50493_) ||  // dirt
            stateAtPos.m_60713_(Blocks.f_49992_)) {
            // Other blocks are left as they are, so a side root can end up without muddy ground
            // under it.
            BlockState muddyRootsState = VietnamDelightModBlocks.MUDDY_NIPA_ROOTS.get().m_49966_();
            world.m_7731_(pos, muddyRootsState, 3);
        }
    }

    private static void placeTopFrond(LevelAccessor world, BlockPos topPos, RandomSource random) {
        BlockState stateAtPos = world.m_8055_(topPos);

        // Only place if the position is empty or replaceable
        if (!stateAtPos.m_60795_() && !stateAtPos.m_60713_(Blocks.f_49990_) && !stateAtPos.m_247087_()) {
            return;
        }

        // Choose a random direction for the top frond (more natural than full coverage)
        Direction randomDirection = HORIZONTAL_DIRECTIONS[random.m_188503_(HORIZONTAL_DIRECTIONS.length)];
        
        // Place the top frond with the chosen direction
        BlockState frondState = VietnamDelightModBlocks.NIPA_FROND.get().m_49966_()
            .m_61124_(BlockStateProperties.f_61374_, randomDirection);
        
        world.m_7731_(topPos, frondState, 3);
    }

    /**
     * Places side fronds around the top of the trunk
     */
    private static void placeSideFronds(LevelAccessor world, BlockPos basePos, int trunkHeight, RandomSource random) {
        // Place side fronds one block below the top frond
        BlockPos frondLevelPos = basePos.m_6630_(Math.max(0, trunkHeight - 1));

        for (Direction dir : HORIZONTAL_DIRECTIONS) {
            // Random chance to place each side frond
            if (random.m_188501_() >= SIDE_FROND_CHANCE) {
                continue;
            }

            BlockPos sidePos = frondLevelPos.m_121945_(dir);

            // Check if the position is empty
            BlockState stateAtPos = world.m_8055_(sidePos);
            if (stateAtPos.m_60795_() || stateAtPos.m_60713_(Blocks.f_49990_) || stateAtPos.m_247087_()) {
                placeFrondSidesBlock(world, sidePos, dir);
            }
        }
    }

    /**
     * Places a single frond sides block at the given position
     */
    private static void placeFrondSidesBlock(LevelAccessor world, BlockPos pos, Direction facing) {
        BlockState frondState = VietnamDelightModBlocks.NIPA_FROND_SIDES.get().m_49966_();

        if (frondState.m_61138_(BlockStateProperties.f_61374_)) {
            frondState = frondState.m_61124_(BlockStateProperties.f_61374_, facing);
        }

        world.m_7731_(pos, frondState, 3);
    }

    /**
     * Checks that the base is a suitable ground block next to or below water
     */
    private static boolean canPlaceAt(LevelAccessor world, BlockPos basePos) {
        BlockState state = world.m_8055_(basePos);
        if (!state.m_60713_(Blocks.f_220864_) && !state.m_60713_(Blocks.f_50493_) && !state.m_60713_(Blocks.f_49992_)) {
            return false;
        }

        BlockPos above = basePos.m_7494_();
        // Fluid passing m_76170_ in any one of these five neighbours is enough. The block under
        // basePos is not checked.
        return world.m_6425_(above).m_76170_() ||
               world.m_6425_(basePos.m_122012_()).m_76170_() ||
               world.m_6425_(basePos.m_122019_()).m_76170_() ||
               world.m_6425_(basePos.m_122029_()).m_76170_() ||
               world.m_6425_(basePos.m_122024_()).m_76170_();
    }
}

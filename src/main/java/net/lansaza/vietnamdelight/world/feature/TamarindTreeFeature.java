/*
 * Grows a small tree at the placement position: a 3 to 4 block trunk of a vanilla log block, a
 * leaf ball on top, and one short horizontal branch with its own leaf ball. Each leaf ball mixes
 * plain and flowering tamarind leaves, and flowers are then placed in the air next to the
 * flowering ones. Placement fails without changes if the block below or the six positions from the
 * base upward are unsuitable.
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

public class TamarindTreeFeature extends Feature<NoneFeatureConfiguration> {

    public TamarindTreeFeature() {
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

        // The trunk fills pos up to pos + trunkHeight - 1, so the top cluster's centre at pos +
        // trunkHeight sits one block above the last log.
        int trunkHeight = 3 + random.m_188503_(2); // Height of the tree trunk (3-4 blocks)

        // Generate trunk
        generateTrunk(world, pos, trunkHeight, random);

        // Generate leaves at top
        generateLeavesCluster(world, pos.m_6630_(trunkHeight), random);

        // Generate a single branch
        generateBranch(world, pos.m_6630_(trunkHeight), random);

        return true;
    }

    private boolean canPlaceTree(WorldGenLevel world, BlockPos pos) {
        BlockState belowState = world.m_8055_(pos.m_7495_());
        // Ensure the tree is placed on dirt or grass
        if (!belowState.m_60713_(Blocks.f_50440_) && !belowState.m_60713_(Blocks.f_50493_)) {
            return false;
        }
        // Ensure there is enough space for the trunk
        for (int y = 0; y < 6; y++) {
            BlockPos checkPos = pos.m_6630_(y);
            if (!world.m_8055_(checkPos).m_60795_() && !world.m_8055_(checkPos).m_60713_(Blocks.f_50034_) && !world.m_8055_(checkPos).m_60713_(Blocks.f_50359_)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes every log with no space check, relying on canPlaceTree having tested offsets 0 to 5.
     */
    private void generateTrunk(WorldGenLevel world, BlockPos pos, int height, RandomSource random) {
        BlockState log = Blocks.f_50002_.m_49966_();
        for (int y = 0; y < height; y++) {
            BlockPos trunkPos = pos.m_6630_(y);
            world.m_7731_(trunkPos, log, 3);
        }
    }

    private void generateBranch(WorldGenLevel world, BlockPos startPos, RandomSource random) {
        Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
        int branchLength = 2 + random.m_188503_(2); // Length of the branch (2-3 blocks)
        BlockPos currentPos = startPos;

        for (int i = 0; i < branchLength; i++) {
            currentPos = currentPos.m_121945_(dir);
            world.m_7731_(currentPos, Blocks.f_50002_.m_49966_(), 3);
        }

        // Generate leaves around the end of the branch
        generateLeavesCluster(world, currentPos, random);
    }

    /**
     * Each cell gets a fresh jitter of 0 to 0.5 on the radius. For example, offset (2,1,0) at
     * distance √5 ≈ 2.24 is kept only when the jitter is at least 0.24. Offset (2,2,0) at about
     * 2.83 is never kept, and offset (2,0,0) is always kept. Only air is replaced, so existing
     * logs stay.
     */
    private void generateLeavesCluster(WorldGenLevel world, BlockPos center, RandomSource random) {
        int radius = 2; // Radius for sphere of leaves
        List<BlockPos> floweringLeavesPositions = new ArrayList<>();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    if (distance <= radius + (random.m_188501_() * 0.5)) { // Radius jittered by up to half a block
                        BlockPos leafPos = center.m_7918_(x, y, z);
                        if (world.m_8055_(leafPos).m_60795_()) {
                            BlockState leafBlock;
                            if (random.m_188501_() < 0.7) { // Mostly plain leaves
                                leafBlock = VietnamDelightModBlocks.TAMARIND_LEAVES.get().m_49966_();
                            } else {
                                leafBlock = VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get().m_49966_();
                                floweringLeavesPositions.add(leafPos); // Store position for flower placement
                            }

                            if (leafBlock.m_61138_(BlockStateProperties.f_61447_)) {
                                leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61447_, Boolean.FALSE);
                            }
                            if (leafBlock.m_61138_(BlockStateProperties.f_61414_)) {
                                leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61414_, Integer.valueOf(4));
                            }
                            world.m_7731_(leafPos, leafBlock, 3);
                        }
                    }
                }
            }
        }

        // place flowers around flowering leaves
        for (BlockPos floweringLeafPos : floweringLeavesPositions) {
            placeFlowersAroundLeaf(world, floweringLeafPos, random);
        }
    }

    /**
     * Tries each of the six directions with a 40% chance. Only air is filled, and if the flower
     * block has the directional property, it is set to point away from the leaf.
     */
    private void placeFlowersAroundLeaf(WorldGenLevel world, BlockPos leafPos, RandomSource random) {
        Direction[] allDirections = Direction.values();
        for (Direction dir : allDirections) {
            if (random.m_188501_() < 0.4) { // Chance to place a flower on this specific side of the leaf
                BlockPos flowerPos = leafPos.m_121945_(dir);
                if (world.m_8055_(flowerPos).m_60795_()) { // place only if air
                    BlockState flowerState = VietnamDelightModBlocks.TAMARIND_FLOWERS.get().m_49966_();
                    if (flowerState.m_61138_(BlockStateProperties.f_61372_)) { // For wall-attachable flowers
                        flowerState = flowerState.m_61124_(BlockStateProperties.f_61372_, dir);
                    }
                    world.m_7731_(flowerPos, flowerState, 3);
                }
            }
        }
    }
}

package net.lansaza.vietnamdelight.world.features;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Custom tree grower for Banyan trees with complex branching and root systems
 */
public class BanyanTreeGrower extends AbstractTreeGrower {

    @Nullable
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean bees) {
        // Vanilla feature as a fallback; growth itself is handled by m_213817_
        return TreeFeatures.f_271469_;
    }

    @Override
    public boolean m_213817_(ServerLevel level, ChunkGenerator chunkGenerator, BlockPos pos, BlockState state, RandomSource random) {
        // The chunk generator and sapling state are not used. The result is true whenever the
        // ground check passes, even if every target block was already occupied and nothing was
        // placed.
        return generateCustomBanyanTree(level, pos, random);
    }

    private boolean generateCustomBanyanTree(ServerLevel level, BlockPos pos, RandomSource random) {
        // Check if we can place the tree here
        if (!canPlaceTree(level, pos)) {
            return false;
        }

        // Generate the main trunk with complex structure
        int trunkHeight = 7 + random.m_188503_(5); // 7-11 blocks tall
        int branchStartHeight = 3 + random.m_188503_(2); // Branches start 3-4 blocks up
        
        // The trunk goes in before the branches. Branch wood and leaves only fill air, so they
        // cannot overwrite trunk logs.
        generateTrunk(level, pos, trunkHeight, random);
        // Branches cover the trunk above branchStartHeight. For example, trunk 7 and start 4 give
        // branchHeight 3, so the top cluster sits at pos+6, the last trunk block. With the ranges
        // above, branchHeight is always between 3 and 8.
        generateBranches(level, pos.m_6630_(branchStartHeight), trunkHeight - branchStartHeight, random);
        
        return true;
    }

    private boolean canPlaceTree(ServerLevel level, BlockPos pos) {
        // Check that we're on a suitable block
        BlockState below = level.m_8055_(pos.m_7495_());
        // Only the block directly under pos is checked. The space for trunk and crown is not,
        // because every later placement except the bottom log only fills air.
        return below.m_60713_(Blocks.f_50440_) || below.m_60713_(Blocks.f_50493_); // Grass Block, Dirt
    }

    private void generateTrunk(ServerLevel level, BlockPos pos, int height, RandomSource random) {
        BlockState log = Blocks.f_220832_.m_49966_();
        
        for (int y = 0; y < height; y++) {
            BlockPos trunkPos = pos.m_6630_(y);
            
            // Place main trunk
            if (y == 0 || level.m_8055_(trunkPos).m_60795_()) {
                level.m_7731_(trunkPos, log, 3);
            }
            
            // Add some variation - vertical roots
            if (y == 0) {
                // Base roots spreading outward
                for (Direction dir : Direction.Plane.HORIZONTAL) {
                    // The base ring is one block out on each side at ground level, plus one block
                    // under each ring block, each placed only into air.
                    BlockPos woodPos = trunkPos.m_121945_(dir);
                    if (level.m_8055_(woodPos).m_60795_()) {
                        level.m_7731_(woodPos, Blocks.f_220836_.m_49966_(), 3);
                        
                        // Add vertical roots going down
                        BlockPos belowWoodPos = woodPos.m_7495_();
                        if (level.m_8055_(belowWoodPos).m_60795_()) {
                            level.m_7731_(belowWoodPos, Blocks.f_220836_.m_49966_(), 3);
                        }
                    }
                }
            }
            
            // Add aerial roots in the lower section
            if (y < 4 && random.m_188501_() < 0.5) {
                // The direction is drawn independently each layer. It can repeat or hit a
                // base-ring block, and then the air check skips it.
                Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
                BlockPos rootPos = trunkPos.m_121945_(dir);
                if (level.m_8055_(rootPos).m_60795_()) {
                    // Add vertical root column
                    placeRootColumn(level, rootPos, random, 1 + random.m_188503_(6)); // 1-6 blocks long
                }
            }
        }
    }



    private void generateBranches(ServerLevel level, BlockPos startPos, int branchHeight, RandomSource random) {
        List<BlockPos> branchPoints = new ArrayList<>();
        
        // Leaf cluster at the top of the trunk
        branchPoints.add(startPos.m_6630_(branchHeight - 1));
        
        // Create horizontal branches extending outward
        int numBranches = 2 + random.m_188503_(3); // 2-4 main branches
        
        for (int i = 0; i < numBranches; i++) {
            Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
            int branchLength = 5 + random.m_188503_(4); // 5-8 blocks long
            int branchY = random.m_188503_(branchHeight);
            
            BlockPos branchStart = startPos.m_6630_(branchY);
            BlockPos currentPos = branchStart;
            
            for (int j = 0; j < branchLength; j++) {
                currentPos = currentPos.m_121945_(dir);
                
                // Occasionally curve the branch upward
                if (j > 1 && random.m_188501_() < 0.4) {
                    currentPos = currentPos.m_7494_();
                }
                
                // A blocked step places nothing, but the branch keeps advancing past it.
                if (level.m_8055_(currentPos).m_60795_()) {
                    level.m_7731_(currentPos, Blocks.f_220836_.m_49966_(), 3);
                }
                
                // Add aerial roots hanging from branches
                if (j > 2 && random.m_188501_() < 0.3) {
                    BlockPos rootPos = currentPos.m_7495_();
                    if (level.m_8055_(rootPos).m_60795_()) {
                        placeRootColumn(level, rootPos, random, 1 + random.m_188503_(6));
                    }
                }
                
                // Add leaf clusters at branch ends
                if (j >= branchLength - 2) {
                    branchPoints.add(currentPos);
                }
            }
        }
        
        // Generate leaf clusters at branch points
        for (BlockPos branchPoint : branchPoints) {
            generateLeavesCluster(level, branchPoint, random);
        }
    }

    private void generateLeavesCluster(ServerLevel level, BlockPos center, RandomSource random) {
        // Create a roughly spherical cluster of leaves
        int radius = 3 + random.m_188503_(2); // 3-4 block radius
        
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Create roughly spherical shape with some randomness
                    double distance = Math.sqrt(x*x + y*y + z*z);
                    // The random allowance adds up to 0.5 to the radius per block. For radius 3,
                    // offset (3,1,0) at distance about 3.16 is kept only on some rolls, while
                    // (3,0,0) always is.
                    if (distance <= radius + random.m_188501_() * 0.5) {
                        BlockPos leafPos = center.m_7918_(x, y, z);
                        
                        // Only air is filled, so leaves never replace trunk or branch wood.
                        if (level.m_8055_(leafPos).m_60795_()) {
                            // Randomly choose between banyan leaves and flowering banyan leaves with specific properties
                            BlockState leafBlock = getRandomBanyanLeaves(random);
                            
                            // Non-persistent leaves with a preset distance
                            if (leafBlock.m_61138_(BlockStateProperties.f_61447_)) {
                                leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61447_, false);
                            }
                            if (leafBlock.m_61138_(BlockStateProperties.f_61414_)) {
                                leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61414_, 4);
                            }
                            
                            level.m_7731_(leafPos, leafBlock, 3);
                            
                            // Add hanging features on the bottom layer
                            if (y == -radius || (y <= 0 && random.m_188501_() < 0.4)) {
                                generateHangingFeatures(level, leafPos.m_7495_(), random);
                            }
                        }
                    }
                }
            }
        }
        
        // Add drooping branches around the cluster
        for (int i = 0; i < 4 + random.m_188503_(4); i++) {
            Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
            // This is radius blocks out and one below the center, at the cluster's edge. Repeated
            // directions land on an already-filled spot and are skipped.
            BlockPos droopPos = center.m_5484_(dir, radius).m_7495_();
            
            if (level.m_8055_(droopPos).m_60795_()) {
                BlockState leafBlock = getRandomBanyanLeaves(random);
                
                // Non-persistent leaves with a preset distance
                if (leafBlock.m_61138_(BlockStateProperties.f_61447_)) {
                    leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61447_, false);
                }
                if (leafBlock.m_61138_(BlockStateProperties.f_61414_)) {
                    leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61414_, 4);
                }
                
                level.m_7731_(droopPos, leafBlock, 3);
                generateHangingFeatures(level, droopPos.m_7495_(), random);
            }
        }
    }

    private void generateHangingFeatures(ServerLevel level, BlockPos startPos, RandomSource random) {
        // Only place hanging features if there's air below
        if (!level.m_8055_(startPos).m_60795_()) {
            return;
        }
        
        // 30% chance for vines, 70% chance for roots
        if (random.m_188501_() < 0.3) {
            // Place vine
            level.m_7731_(startPos, getBanyanVineState(), 3);
        } else {
            // Place roots with random length
            int rootLength = 1 + random.m_188503_(6); // 1-6 blocks long
            placeRootColumn(level, startPos, random, rootLength);
        }
    }

    private void placeRootColumn(ServerLevel level, BlockPos startPos, RandomSource random, int maxLength) {
        BlockPos currentPos = startPos;
        
        // Calculate actual length based on available space
        int actualLength = 0;
        // This counts consecutive air blocks downward from startPos, capped at maxLength. For
        // example, maxLength 5 with a solid block three below the start gives 3.
        for (int i = 0; i < maxLength; i++) {
            if (!level.m_8055_(currentPos.m_6625_(i)).m_60795_()) {
                actualLength = i;
                break;
            }
            actualLength = i + 1;
        }
        
        // This is zero when startPos itself is not air, and then nothing is placed.
        if (actualLength == 0) {
            return;
        }
        
        // Create the root column - only roots at the end (bottom), plants elsewhere
        for (int i = 0; i < actualLength; i++) {
            BlockPos placePos = startPos.m_6625_(i);
            
            // The bottom block gets the roots state and all blocks above it the plant state. A
            // length-1 column is a single roots block.
            if (i == actualLength - 1) {
                // Place roots at the very bottom (end of column)
                level.m_7731_(placePos, getBanyanRootsState(), 3);
            } else {
                // All other positions get banyan roots plant
                level.m_7731_(placePos, getBanyanRootsPlantState(), 3);
            }
        }
    }

    private BlockState getRandomBanyanLeaves(RandomSource random) {
        // If a registry lookup throws or yields null, the next option is used instead.
        try {
            // Use leaf block state randomization with fallback
            if (random.m_188501_() < 0.3f && VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get() != null) {
                return VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get().m_49966_();
            }
            if (VietnamDelightModBlocks.BANYAN_LEAVES.get() != null) {
                return VietnamDelightModBlocks.BANYAN_LEAVES.get().m_49966_();
            }
        } catch (Exception e) {
            // Fallback to vanilla leaves if custom leaves fail
        }
        return Blocks.f_50050_.m_49966_();
    }

    private BlockState getBanyanVineState() {
        try {
            // Use banyan vine block with fallback
            if (VietnamDelightModBlocks.BANYAN_VINE.get() != null) {
                return VietnamDelightModBlocks.BANYAN_VINE.get().m_49966_();
            }
        } catch (Exception e) {
            // Fallback to vanilla vine if custom vine fails
        }
        return Blocks.f_50191_.m_49966_();
    }

    private BlockState getBanyanRootsState() {
        try {
            // Use banyan roots block with fallback
            if (VietnamDelightModBlocks.BANYAN_ROOTS.get() != null) {
                return VietnamDelightModBlocks.BANYAN_ROOTS.get().m_49966_();
            }
        } catch (Exception e) {
            // Fallback to vine if roots fail
        }
        // The fallback goes through getBanyanVineState, so it can itself end at the vanilla vine.
        return getBanyanVineState();
    }

    private BlockState getBanyanRootsPlantState() {
        try {
            // Use banyan roots plant block with fallback
            if (VietnamDelightModBlocks.BANYAN_ROOTS_PLANT.get() != null) {
                return VietnamDelightModBlocks.BANYAN_ROOTS_PLANT.get().m_49966_();
            }
        } catch (Exception e) {
            // Fallback to vine if plant fails
        }
        return getBanyanVineState();
    }
}

package net.lansaza.vietnamdelight.world.feature;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.block.CicadasBlock;
import net.lansaza.vietnamdelight.block.FlamboyantFlowerBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Unconfigured tree feature with three steps. It builds a short trunk, then up to three levels of
 * branching, then leaves and decorations. It returns false only when the ground check fails,
 * before any block is written.
 */
public class FlamboyantTreeFeature extends Feature<NoneFeatureConfiguration> {

    public FlamboyantTreeFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos pos = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Check if placement is valid
        if (!canPlaceTree(world, pos)) return false;

        int trunkHeight = 2 + random.m_188503_(3); // Shorter trunk (2-4)
        List<BlockPos> woodPositions = new ArrayList<>();

        // Generate main trunk and track wood positions
        BlockPos trunkTopWood = generateTrunk(world, pos, trunkHeight, random, woodPositions);

        // Leaf anchors and bee nest candidates collected from all branch tips
        List<BlockPos> smallClusterAnchors = new ArrayList<>();
        List<BlockPos> canopyAnchors = new ArrayList<>();
        List<BlockPos> branchNestCandidates = new ArrayList<>();
        // Outward-direction checks measure horizontal distance from this base column, so the
        // trunk's height plays no part in them.
        BlockPos trunkOrigin = pos;

        // Primary branches (1 to 3 main branches)
        List<BlockPos> bigBranchPositions = pickBranchPositions(trunkTopWood, random, trunkOrigin, world);
        for (BlockPos branchBase : bigBranchPositions) {
            // Big branch: 2 to 4 length
            BlockPos bigBranchTop = growBranch(world, branchBase, 1 + random.m_188503_(3), woodPositions);
            // Every branch top at every level can host the bee nest, so the nest can appear
            // anywhere in the crown.
            branchNestCandidates.add(bigBranchTop);

            // Secondary branches (continuing new branches, not supporting leaves)
            List<BlockPos> middlePositions = pickBranchPositions(bigBranchTop, random, trunkOrigin, world);
            for (BlockPos middleBase : middlePositions) {
                BlockPos middleTop = growBranch(world, middleBase, 1 + random.m_188503_(2), woodPositions);
                branchNestCandidates.add(middleTop);

                // Some median can split to new branches - last branch types
                List<BlockPos> secondaryPositions = pickBranchPositions(middleTop, random, trunkOrigin, world);
                for (BlockPos secondaryBase : secondaryPositions) {
                    BlockPos secondaryTop = growBranch(world, secondaryBase, 1 + random.m_188503_(2), woodPositions);
                    branchNestCandidates.add(secondaryTop);

                    // Decide: umbrella canopy right here or a small cluster plus a longer leaf branch
                    if (random.m_188501_() < 0.45f) {
                        // 45% chance: canopy directly on this branch tip
                        canopyAnchors.add(secondaryTop);
                        continue;
                    } else {
                        // 55% chance: small cluster here, then a leaf branch carrying a canopy
                        smallClusterAnchors.add(secondaryTop);
                        // growBranch rewrites this tip as wood and stacks logs above it. The small
                        // cluster then surrounds a wood tip, and the canopy sits at least two
                        // blocks higher.
                        BlockPos leafBranchTop = growBranch(world, secondaryTop, 2 + random.m_188503_(2), woodPositions);
                        branchNestCandidates.add(leafBranchTop);
                        // Leaf-branches join the umbrella canopy layer.
                        canopyAnchors.add(leafBranchTop);
                    }
                }
            }
        }
        // The nest is placed after all wood exists and before any leaves, so its air check sees
        // only the branches. Leaves placed later fill only air and cannot overwrite it.
        if (!branchNestCandidates.isEmpty() && random.m_188501_() < 0.30f) {
            placeSingleBeeNest(world, branchNestCandidates, random);
        }

        // Place a few resting cicadas on trunk/branch wood
        placeCicadas(world, woodPositions, random);

        // Generate smaller round canopy (tree crown) and collect flower candidates.
        List<BlockPos> flowerCandidates = new ArrayList<>();
        // Order matters because every placement below fills only air. Cicadas already took their
        // spots beside wood, and small clusters claim shared blocks before the canopies. Flowers
        // come after all leaves, and petals come last.
        for (BlockPos anchor : smallClusterAnchors) {
            generateSmallLeafCluster(world, anchor, random);
        }
        for (BlockPos anchor : canopyAnchors) {
            generateUmbrellaCanopy(world, anchor, random, flowerCandidates);
        }
        for (BlockPos leafPos : flowerCandidates) {
            placeFlowerAround(world, leafPos, random);
        }
        // Then scatter petals under the canopy so much more of the ground
        // below the crown gets a fallen-petal layer.
        scatterPetalsBelowCanopy(world, canopyAnchors, random);

        return true;
    }

    /**
     * Only two specific ground blocks directly below the origin allow the tree. Anything else, air
     * included, rejects it.
     */
    private boolean canPlaceTree(WorldGenLevel world, BlockPos pos) {
        BlockState belowState = world.m_8055_(pos.m_7495_());
        return belowState.m_60713_(Blocks.f_50440_) || belowState.m_60713_(Blocks.f_50493_);
    }

    /**
     * Logs rise from pos for height blocks, and the top block is then overwritten with wood.
     * topPos is therefore recorded twice in woodPositions, which only gives it two cicada
     * attempts.
     */
    private BlockPos generateTrunk(WorldGenLevel world, BlockPos pos, int height, RandomSource random, List<BlockPos> woodPositions) {
        BlockState log = VietnamDelightModBlocks.FLAMBOYANT_LOG.get().m_49966_();

        // Generate main trunk and track positions
        for (int y = 0; y < height; y++) {
            BlockPos trunkPos = pos.m_6630_(y);
            world.m_7731_(trunkPos, log, 3);
            woodPositions.add(trunkPos);

            // Add wood blocks around the trunk's base
            if (y == 0) {
                // Base flare: wood goes into each air side neighbour at ground level. On a slope,
                // a second wood block fills air below it, so the flare reaches down the hill.
                for (Direction dir : Direction.Plane.HORIZONTAL) {
                    BlockPos woodPos = trunkPos.m_121945_(dir);
                    if (world.m_8055_(woodPos).m_60795_()) {
                        world.m_7731_(woodPos, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
                        woodPositions.add(woodPos);

                        // Add wood block below this wood block if air
                        BlockPos belowWoodPos = woodPos.m_7495_();
                        if (world.m_8055_(belowWoodPos).m_60795_()) {
                            world.m_7731_(belowWoodPos, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
                            woodPositions.add(belowWoodPos);
                        }
                    }
                }
            }
        }

        // Wood block at the top of the trunk
        BlockPos topPos = pos.m_6630_(height - 1);
        world.m_7731_(topPos, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
        woodPositions.add(topPos);
        return topPos;
    }

    // Squared horizontal distance (ignoring Y) between a point and the trunk.
    private long horizontalDistSqr(BlockPos point, BlockPos trunkOrigin) {
        // long keeps the squares from overflowing int at large world coordinates. For example,
        // dx=3 and dz=4 give 25.
        long dx = point.m_123341_() - trunkOrigin.m_123341_();
        long dz = point.m_123343_() - trunkOrigin.m_123343_();
        return dx * dx + dz * dz;
    }

    // True if any already-placed flamboyant log/wood sits within `checkRadius`
    // of `candidate` (excluding the parent block, the block beneath the parent
    // and the candidate itself).
    // Used to detect sideways collisions where the new branch would clip into
    // an existing branch.
    private boolean hasNearbyBranchWood(WorldGenLevel world, BlockPos candidate, BlockPos exclude, int checkRadius) {
        // The search box is (2r+1) × 3 × (2r+1), which is 27 blocks for r=1. The parent and the
        // block under it are skipped because a branch seed always sits beside its parent, and the
        // parent's own column runs downward from it. Only flamboyant log or wood counts, never
        // leaves.
        for (int dx = -checkRadius; dx <= checkRadius; dx++) {
            // Also check one block above and below.
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -checkRadius; dz <= checkRadius; dz++) {
                    BlockPos checkPos = candidate.m_7918_(dx, dy, dz);
                    if (checkPos.equals(exclude) || checkPos.equals(exclude.m_7495_()) || checkPos.equals(candidate)) continue;

                    BlockState state = world.m_8055_(checkPos);
                    if (state.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_LOG.get()) ||
                            state.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_WOOD.get())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The result always holds at least one position. Each fallback keeps the pool non-empty, and
     * the first pooled candidate is always accepted.
     */
    private List<BlockPos> pickBranchPositions(BlockPos center, RandomSource random, BlockPos trunkOrigin, WorldGenLevel world) {
        // Candidate positions in all eight horizontal directions.
        List<BlockPos> candidates = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                candidates.add(center.m_7918_(dx, 0, dz));
            }
        }

        // Shuffle so the selection order is random.
        for (int i = candidates.size() - 1; i > 0; i--) {
            // Fisher–Yates shuffle driven only by the supplied random. The same shuffle is used
            // for every list in this class.
            int j = random.m_188503_(i + 1);
            BlockPos tmp = candidates.get(i);
            candidates.set(i, candidates.get(j));
            candidates.set(j, tmp);
        }

        // Prefer directions going OUTWARD (not closer to the trunk) so branches
        // spread out instead of doubling back. If no candidate qualifies,
        // fall back to the full set.
        long centerDistSqr = horizontalDistSqr(center, trunkOrigin);
        List<BlockPos> outwardOnly = new ArrayList<>();
        for (BlockPos candidate : candidates) {
            // ">=" keeps sideways moves at equal distance. When the center is the trunk column
            // itself (distance 0), all eight candidates qualify. When the center is 1 east of the
            // trunk, 2 east (4) is kept and the trunk column (0) is dropped.
            if (horizontalDistSqr(candidate, trunkOrigin) >= centerDistSqr) {
                outwardOnly.add(candidate);
            }
        }
        List<BlockPos> outwardPool = outwardOnly.isEmpty() ? candidates : outwardOnly;

        // Skip candidates that would touch existing branch wood.
        List<BlockPos> noCollisionPool = new ArrayList<>();
        for (BlockPos candidate : outwardPool) {
            if (!hasNearbyBranchWood(world, candidate, center, 1)) {
                noCollisionPool.add(candidate);
            }
        }

        // If the filter leaves no candidates, fall back to the unfiltered
        // list so the tree keeps growing.
        List<BlockPos> finalPool = noCollisionPool.isEmpty() ? outwardPool : noCollisionPool;

        // wanted is only a cap, and the spacing rule below can stop selection earlier.
        int wanted = 1 + random.m_188503_(3);
        List<BlockPos> selected = new ArrayList<>();
        for (BlockPos candidate : finalPool) {
            if (selected.size() >= wanted) break;
            boolean tooClose = false;
            // Squared distance must be at least 5, so the seeds must differ by 2 on one axis and
            // at least 1 on the other. On the 3×3 ring, no three positions meet this pairwise, so
            // at most two seeds are returned.
            for (BlockPos sel : selected) {
                // Keep branch seeds at least sqrt(5) away.
                if (sel.m_123331_(candidate) < 5.0) {
                    tooClose = true;
                    break;
                }
            }
            if (!tooClose) selected.add(candidate);
        }
        return selected;
    }

    /**
     * The base becomes wood and height logs are stacked above it. The last log is then replaced
     * with wood, so the returned top is always wood, height blocks above the base.
     */
    private BlockPos growBranch(WorldGenLevel world, BlockPos base, int height, List<BlockPos> woodPositions) {
        world.m_7731_(base, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
        woodPositions.add(base);

        // Place custom flamboyant logs
        BlockPos current = base;
        for (int i = 0; i < height; i++) {
            current = current.m_7494_();
            world.m_7731_(current, VietnamDelightModBlocks.FLAMBOYANT_LOG.get().m_49966_(), 3);
            woodPositions.add(current);
        }

        // Flamboyant wood at branch end.
        world.m_7731_(current, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
        woodPositions.add(current);

        return current;
    }

    private void generateSmallLeafCluster(WorldGenLevel world, BlockPos center, RandomSource random) {
        int radius = 1;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // The Y term is doubled and the jitter stays below 0.25, so only the four side
                    // neighbours at distance 1 pass. Diagonals (1.41) and the blocks straight
                    // above or below (1.41) never pass. The tip itself is wood, not air, so it is
                    // skipped.
                    double dist = Math.sqrt(x * x + y * y * 2.0 + z * z);
                    if (dist > radius + random.m_188501_() * 0.25) continue;

                    BlockPos leafPos = center.m_7918_(x, y, z);
                    if (world.m_8055_(leafPos).m_60795_()) {
                        placeLeaf(world, leafPos, random);
                    }
                }
            }
        }
    }

    // Umbrella-shaped canopy: a wide disc at the anchor, a narrower one above and a
    // small one below. Blooming leaves are collected and may drop petals once all
    // discs are placed.
    private void generateUmbrellaCanopy(WorldGenLevel world, BlockPos center, RandomSource random, List<BlockPos> flowerCandidates) {
        List<BlockPos> petalDropPositions = new ArrayList<>();

        // Main disc.
        generateLeafDisc(world, center, 3, random, petalDropPositions, flowerCandidates);

        // Upper disc.
        generateLeafDisc(world, center.m_7494_(), 2, random, petalDropPositions, flowerCandidates);

        // Lower disc, narrow so that they form a tear-drop profile.
        generateLeafDisc(world, center.m_7495_(), 1, random, petalDropPositions, flowerCandidates);

        // Second pass: each blooming leaf has a chance to drop petals below it.
        for (BlockPos leafPos : petalDropPositions) {
            // Petals drop only after all discs exist. A leaf with another leaf directly below it
            // therefore drops nothing, because the walk stops at once and the spot above is the
            // leaf itself.
            if (random.m_188501_() < 0.50f) {
                dropPetalsBelow(world, leafPos);
            }
        }
    }

    // Places one horizontal disc of leaves into the air blocks at its level.
    private void generateLeafDisc(WorldGenLevel world, BlockPos center, int radius, RandomSource random, List<BlockPos> petalDropPositions, List<BlockPos> flowerCandidates) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // Cells within radius always pass, and cells up to 0.5 beyond it sometimes pass.
                // With r=3, (3,1) at 3.16 sometimes gets a leaf, while (3,2) at 3.61 never does.
                double dist = Math.sqrt(x * x + z * z);
                if (dist > radius + random.m_188501_() * 0.5) continue;

                BlockPos leafPos = center.m_7918_(x, 0, z);
                if (world.m_8055_(leafPos).m_60795_()) {
                    BlockState leafBlock = placeLeaf(world, leafPos, random);
                    // The leaf type decides any follow-up. Blooming leaves join the petal pass,
                    // flowering leaves have a 40% chance to become flower candidates, and plain
                    // leaves get nothing.
                    if (leafBlock.m_60713_(VietnamDelightModBlocks.BLOOMING_FLAMBOYANT_LEAVES.get())) {
                        // Blooming leaves may drop petals.
                        petalDropPositions.add(leafPos);
                    } else if (leafBlock.m_60713_(VietnamDelightModBlocks.FLOWERING_FLAMBOYANT_LEAVES.get())
                            && random.m_188501_() < 0.40f) {
                        // Flower leaves can have a flower block next to them.
                        flowerCandidates.add(leafPos);
                    }
                }
            }
        }
    }

    // Places one random flamboyant leaf block and returns the placed state.
    private BlockState placeLeaf(WorldGenLevel world, BlockPos leafPos, RandomSource random) {
        BlockState leafBlock = getRandomFlamboyantLeaves(random);
        // Not persistent, so the leaves can decay naturally
        if (leafBlock.m_61138_(BlockStateProperties.f_61447_)) {
            // Both properties are checked first, so a leaf block without them, such as the
            // fallback, is placed unchanged.
            leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61447_, false);
        }
        // Set the leaf distance to 4
        if (leafBlock.m_61138_(BlockStateProperties.f_61414_)) {
            leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61414_, 4);
        }
        world.m_7731_(leafPos, leafBlock, 3);
        return leafBlock;
    }

    // Places one flower in a random free neighbour of the leaf, facing away from it.
    private void placeFlowerAround(WorldGenLevel world, BlockPos leafPos, RandomSource random) {
        // All six directions are tried, so a flower may hang below or sit on top of its leaf,
        // facing away from it. The loop stops at the first air block.
        Direction[] directions = Direction.values().clone();
        for (int i = directions.length - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            Direction tmp = directions[i];
            directions[i] = directions[j];
            directions[j] = tmp;
        }

        for (Direction dir : directions) {
            BlockPos flowerPos = leafPos.m_121945_(dir);
            if (world.m_8055_(flowerPos).m_60795_()) {
                BlockState flowerState = VietnamDelightModBlocks.FLAMBOYANT_FLOWER.get().m_49966_()
                        .m_61124_(FlamboyantFlowerBlock.FACING, dir);
                world.m_7731_(flowerPos, flowerState, 3);
                return;
            }
        }
    }

    // Places at most one bee nest beside a random branch block, facing away from it.
    private void placeSingleBeeNest(WorldGenLevel world, List<BlockPos> branchCandidates, RandomSource random) {
        List<BlockPos> shuffledBranches = new ArrayList<>(branchCandidates);
        for (int i = shuffledBranches.size() - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            BlockPos tmp = shuffledBranches.get(i);
            shuffledBranches.set(i, shuffledBranches.get(j));
            shuffledBranches.set(j, tmp);
        }

        // Only horizontal directions are used, so the nest always attaches to the side of a branch
        // top.
        Direction[] horizontalDirs = Direction.Plane.HORIZONTAL.m_122557_().toArray(Direction[]::new);

        for (BlockPos branchPos : shuffledBranches) {
            Direction[] directions = horizontalDirs.clone();
            for (int i = directions.length - 1; i > 0; i--) {
                int j = random.m_188503_(i + 1);
                Direction tmp = directions[i];
                directions[i] = directions[j];
                directions[j] = tmp;
            }

            for (Direction dir : directions) {
                BlockPos nestPos = branchPos.m_121945_(dir);
                if (world.m_8055_(nestPos).m_60795_()) {
                    BlockState nestState = Blocks.f_50717_.m_49966_()
                            .m_61124_(BeehiveBlock.f_49563_, dir)
                            .m_61124_(BeehiveBlock.f_49564_, random.m_188503_(3));
                    world.m_7731_(nestPos, nestState, 3);
                    populateBeeNest(world, nestPos, random);
                    return;
                }
            }
        }
    }

    // Fills the new nest with one to three bees.
    private void populateBeeNest(WorldGenLevel world, BlockPos nestPos, RandomSource random) {
        // Without a BeehiveBlockEntity at the position, the nest stays empty.
        if (!(world.m_7702_(nestPos) instanceof BeehiveBlockEntity beehive)) return;

        // Bee creation needs a ServerLevel, which this world-gen level supplies.
        ServerLevel serverLevel = world.m_6018_();

        int beeCount = 1 + random.m_188503_(3);
        for (int i = 0; i < beeCount; i++) {
            Bee bee = EntityType.f_20550_.m_20615_(serverLevel);
            // Bees that cannot be created are skipped, so a nest can hold fewer than the rolled
            // count.
            if (bee != null) {
                // Each bee is centred in the nest block before it is stored.
                bee.m_7678_(nestPos.m_123341_() + 0.5, nestPos.m_123342_() + 0.5, nestPos.m_123343_() + 0.5, 0.0f, 0.0f);
                beehive.m_58741_(bee, false);
            }
        }
    }

    // Cicadas rest on the side of the trunk or branches.
    private void placeCicadas(WorldGenLevel world, List<BlockPos> woodPositions, RandomSource random) {
        if (woodPositions.isEmpty()) return;

        List<BlockPos> shuffledWood = new ArrayList<>(woodPositions);
        for (int i = shuffledWood.size() - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            BlockPos tmp = shuffledWood.get(i);
            shuffledWood.set(i, shuffledWood.get(j));
            shuffledWood.set(j, tmp);
        }

        Direction[] horizontalDirs = Direction.Plane.HORIZONTAL.m_122557_().toArray(Direction[]::new);
        // Up to 3 to 10 cicadas per tree
        int wanted = 3 + random.m_188503_(8);
        int placed = 0;

        for (BlockPos woodPos : shuffledWood) {
            // wanted is a cap. Wood with no air side gets no cicada, so fewer may be placed.
            if (placed >= wanted) break;

            // Positions are re-read, so cicadas attach only to blocks that are still flamboyant
            // log or wood.
            BlockState woodState = world.m_8055_(woodPos);
            if (!woodState.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_LOG.get()) &&
                    !woodState.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_WOOD.get())) {
                continue;
            }

            Direction[] directions = horizontalDirs.clone();
            for (int i = directions.length - 1; i > 0; i--) {
                int j = random.m_188503_(i + 1);
                Direction tmp = directions[i];
                directions[i] = directions[j];
                directions[j] = tmp;
            }

            for (Direction dir : directions) {
                BlockPos cicadaPos = woodPos.m_121945_(dir);
                if (world.m_8055_(cicadaPos).m_60795_()) {
                    BlockState cicadaState = VietnamDelightModBlocks.CICADAS.get()
                            .m_49966_()
                            .m_61124_(CicadasBlock.FACING, dir)
                            .m_61124_(CicadasBlock.VARIANT, rollCicadaVariant(random));
                    world.m_7731_(cicadaPos, cicadaState, 3);
                    placed++;
                    break;
                }
            }
        }
    }

    private CicadasBlock.Variant rollCicadaVariant(RandomSource random) {
        // Thresholds are cumulative, so changing one share shifts every later bound.
        float roll = random.m_188501_();
        // Odds: COUPLE 10%, NERD 15%, RICH 10%, SAD 10%, NORMAL 55%
        if (roll < 0.10f) return CicadasBlock.Variant.COUPLE;
        if (roll < 0.25f) return CicadasBlock.Variant.NERD;
        if (roll < 0.35f) return CicadasBlock.Variant.RICH;
        if (roll < 0.45f) return CicadasBlock.Variant.SAD;
        return CicadasBlock.Variant.NORMAL;
    }

    // After the crown is built, scatter fallen-petal blocks on the ground in a disc around
    // each canopy anchor, thinning towards the edge so the drop looks natural.
    private void scatterPetalsBelowCanopy(WorldGenLevel world, List<BlockPos> canopyAnchors, RandomSource random) {
        int radius = 4;
        for (BlockPos anchor : canopyAnchors) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    double dist = Math.sqrt(x * x + z * z);
                    if (dist > radius) continue;
                    // Closer to the anchor (center) -> denser fall
                    float dropChance = 0.60f - (float) (dist / radius) * 0.35f;
                    // The chance falls linearly from 0.60 at the anchor to 0.425 at distance 2 and
                    // 0.25 at the edge (4). Overlapping discs from nearby anchors can each roll
                    // the same column.
                    if (random.m_188501_() < dropChance) {
                        dropPetalsBelow(world, anchor.m_7918_(x, 0, z));
                    }
                }
            }
        }
    }

    // Walks down up to 24 blocks from the leaf and places petals on the first
    // sturdy surface found, if the block above it is air.
    private void dropPetalsBelow(WorldGenLevel world, BlockPos leafPos) {
        // The walk starts one block below and checks at most 24 blocks. From y=80 it looks at y=79
        // down to y=56, and it places nothing if all of those are air.
        BlockPos checkPos = leafPos.m_7495_();
        for (int i = 0; i < 24; i++) {
            BlockState belowState = world.m_8055_(checkPos);
            if (belowState.m_60795_()) {
                checkPos = checkPos.m_7495_();
                continue;
            }
            BlockPos groundPos = checkPos.m_7494_();
            // The walk ends at the first non-air block of any kind. Petals go above it only if its
            // top face is sturdy and the block above is air, so foliage or flowers underneath
            // block the drop.
            if (world.m_8055_(groundPos).m_60795_()
                    && belowState.m_60783_(world, checkPos, Direction.UP)) {
                world.m_7731_(groundPos, VietnamDelightModBlocks.FLAMBOYANT_PETALS.get().m_49966_(), 3);
            }
            return;
        }
    }

    private BlockState getRandomFlamboyantLeaves(RandomSource random) {
        float roll = random.m_188501_();
        try {
            // Cumulative odds are 15% blooming, 30% flowering and 55% plain. If a mod block is
            // unavailable, the roll falls through to the vanilla fallback, which produces no
            // petals or flowers.
            if (roll < 0.15f && VietnamDelightModBlocks.BLOOMING_FLAMBOYANT_LEAVES.get() != null) {
                return VietnamDelightModBlocks.BLOOMING_FLAMBOYANT_LEAVES.get().m_49966_();
            }
            if (roll < 0.45f && VietnamDelightModBlocks.FLOWERING_FLAMBOYANT_LEAVES.get() != null) {
                return VietnamDelightModBlocks.FLOWERING_FLAMBOYANT_LEAVES.get().m_49966_();
            }
            if (VietnamDelightModBlocks.FLAMBOYANT_LEAVES.get() != null) {
                return VietnamDelightModBlocks.FLAMBOYANT_LEAVES.get().m_49966_();
            }
        } catch (Exception ignored) {}
        return Blocks.f_50054_.m_49966_(); // Vanilla fallback if the mod leaves are unavailable
    }
}

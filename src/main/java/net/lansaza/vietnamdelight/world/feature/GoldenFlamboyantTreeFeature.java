/*
 * Builds a golden flamboyant tree as a world-generation feature, but only when the block under the
 * origin is one of two accepted ground blocks. The tree has a short trunk with a flared wooden
 * base, followed by three tiers of vertical branches, each tier sprouting sideways from the
 * previous tip and moving away from the trunk axis. Every log or wood cell written is recorded in
 * one shared list, which later drives cicada placement. Branch tips are sorted into nest
 * candidates, small-cluster anchors and canopy anchors. Because leaves, flowers, nests, cicadas
 * and petals only go into air, the order of the passes decides which of them claims a contested
 * cell.
 */
package net.lansaza.vietnamdelight.world.feature;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.block.CicadasBlock;
import net.lansaza.vietnamdelight.block.GoldenFlamboyantFlowerBlock;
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
 * Keeps no fields, so each placement works only from its context and the lists it builds itself.
 */
public class GoldenFlamboyantTreeFeature extends Feature<NoneFeatureConfiguration> {

    public GoldenFlamboyantTreeFeature() {
        // The feature takes no configuration values.
        super(NoneFeatureConfiguration.f_67815_);
    }

    /**
     * Returns false without touching the world when the ground check fails; otherwise it writes
     * the tree and returns true, even if no leaves, flowers or nest found room.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos pos = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Only the block directly below the origin is tested; trunk and branch blocks are then
        // written whatever occupies their cells.
        if (!canPlaceTree(world, pos)) return false;

        // ---- 1. Build trunk (logs, topmost block replaced with wood) ----
        int trunkHeight = 2 + random.m_188503_(3);    // 2..4 blocks tall
        // Shared accumulator appended by generateTrunk and every growBranch; a cell can appear
        // twice, because a trunk or branch tip is added once as a log and again as wood.
        List<BlockPos> woodPositions = new ArrayList<>();  // log / wood which cicadas can attach to
        // Example: height 3 at y=64 writes logs at 64, 65 and 66, then turns 66 into wood and
        // returns it, so the first branches start beside that block.
        BlockPos trunkTopWood = generateTrunk(world, pos, trunkHeight, random, woodPositions);

        // ---- 2. Branches in three tiers: big, middle, secondary ----
        // smallClusterAnchors: branch tips that get a small cluster of leaves.
        // canopyAnchors: branch tips that get an umbrella canopy; petals are later scattered below them.
        // branchNestCandidates: branch tips where a bee nest may be attached.
        List<BlockPos> smallClusterAnchors = new ArrayList<>();
        List<BlockPos> canopyAnchors = new ArrayList<>();
        List<BlockPos> branchNestCandidates = new ArrayList<>();
        // Kept at the trunk base so that every tier's outward test measures distance from the
        // trunk axis rather than from the tip it grows from.
        BlockPos trunkOrigin = pos;

        List<BlockPos> bigBranchPositions = pickBranchPositions(trunkTopWood, random, trunkOrigin, world);
        for (BlockPos branchBase : bigBranchPositions) {
            // A branch of height h rises h blocks above its base; heights are 1..3 in this tier
            // and 1..2 in the next two.
            BlockPos bigBranchTop = growBranch(world, branchBase, 1 + random.m_188503_(3), woodPositions);
            branchNestCandidates.add(bigBranchTop);

            // Each tier starts level with the previous tip, so the crown climbs and spreads
            // diagonally.
            List<BlockPos> middlePositions = pickBranchPositions(bigBranchTop, random, trunkOrigin, world);
            for (BlockPos middleBase : middlePositions) {
                BlockPos middleTop = growBranch(world, middleBase, 1 + random.m_188503_(2), woodPositions);
                branchNestCandidates.add(middleTop);

                List<BlockPos> secondaryPositions = pickBranchPositions(middleTop, random, trunkOrigin, world);
                for (BlockPos secondaryBase : secondaryPositions) {
                    // 45% chance: umbrella canopy directly at the secondary tip
                    // 55% chance: small leaf cluster at the tip, plus a taller branch topped by a canopy
                    BlockPos secondaryTop = growBranch(world, secondaryBase, 1 + random.m_188503_(2), woodPositions);
                    branchNestCandidates.add(secondaryTop);
                    // In the else path the taller branch restarts at the secondary tip itself, so
                    // the small cluster around that tip leaves the rising logs untouched.
                    if (random.m_188501_() < 0.45F) {
                        canopyAnchors.add(secondaryTop);
                    } else {
                        smallClusterAnchors.add(secondaryTop);
                        BlockPos leafBranchTop = growBranch(world, secondaryTop, 2 + random.m_188503_(2), woodPositions);
                        branchNestCandidates.add(leafBranchTop);
                        canopyAnchors.add(leafBranchTop);
                    }
                }
            }
        }

        // ---- 2a. 30% chance of a single bee nest on a random branch tip ----
        if (!branchNestCandidates.isEmpty() && random.m_188501_() < 0.3F) {
            // Runs before any leaves exist, so a tip still has free sides for the nest.
            placeSingleBeeNest(world, branchNestCandidates, random);
        }

        // ---- 2b. Cicadas clinging to trunk/branch wood ----
        placeCicadas(world, woodPositions, random);

        // ---- 3. Leaves: small clusters and umbrella canopies ----
        List<BlockPos> flowerCandidates = new ArrayList<>();
        // Small clusters are written before canopies; both skip occupied cells, so whichever runs
        // first wins any overlap.
        for (BlockPos anchor : smallClusterAnchors) {
            generateSmallLeafCluster(world, anchor, random);
        }
        for (BlockPos anchor : canopyAnchors) {
            generateUmbrellaCanopy(world, anchor, random, flowerCandidates);
        }

        // ---- 4. Golden flowers attached to ~40% of flowering leaf blocks ----
        for (BlockPos leafPos : flowerCandidates) {
            placeFlowerAround(world, leafPos, random);
        }

        // ---- 5. Scatter golden petals on the ground below each canopy ----
        scatterPetalsBelowCanopy(world, canopyAnchors, random);

        return true;
    }

    /**
     * True only when the block under pos is one of the two block types tested; air or any other
     * block rejects the tree.
     */
    private boolean canPlaceTree(WorldGenLevel world, BlockPos pos) {
        BlockState belowState = world.m_8055_(pos.m_7495_());
        return belowState.m_60713_(Blocks.f_50440_) || belowState.m_60713_(Blocks.f_50493_);
    }

    /**
     * Writes logs from pos upward for height cells. At the lowest cell, each air side gets a wood
     * block, plus one more wood block beneath it if that is air, forming a flared base. The top
     * log is then turned into wood and returned.
     */
    private BlockPos generateTrunk(WorldGenLevel world, BlockPos pos, int height, RandomSource random,
                                   List<BlockPos> woodPositions) {
        BlockState log = VietnamDelightModBlocks.FLAMBOYANT_LOG.get().m_49966_();
        for (int y = 0; y < height; y++) {
            BlockPos trunkPos = pos.m_6630_(y);
            world.m_7731_(trunkPos, log, 3);
            woodPositions.add(trunkPos);

            if (y == 0) {
                for (Direction dir : Direction.Plane.HORIZONTAL) {
                    BlockPos woodPos = trunkPos.m_121945_(dir);
                    if (world.m_8055_(woodPos).m_60795_()) {
                        world.m_7731_(woodPos, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
                        woodPositions.add(woodPos);
                        // Extend one block below if that spot is air
                        BlockPos belowWoodPos = woodPos.m_7495_();
                        if (world.m_8055_(belowWoodPos).m_60795_()) {
                            world.m_7731_(belowWoodPos, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
                            woodPositions.add(belowWoodPos);
                        }
                    }
                }
            }
        }
        // Example: height 2 writes logs at pos and pos+1, then overwrites pos+1 with wood.
        BlockPos topPos = pos.m_6630_(height - 1);
        world.m_7731_(topPos, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
        woodPositions.add(topPos);
        return topPos;
    }

    /**
     * Ignores y. Long arithmetic keeps the squares from overflowing int; example: an offset of (3,
     * 4) gives 25.
     */
    private long horizontalDistSqr(BlockPos pos, BlockPos origin) {
        long dx = pos.m_123341_() - origin.m_123341_();
        long dz = pos.m_123343_() - origin.m_123343_();
        return dx * dx + dz * dz;
    }

    /**
     * Scans a (2r+1) by 3 by (2r+1) box around pos and returns true at the first flamboyant log or
     * wood. With r=1 this is 27 cells, less pos and exclude.
     */
    private boolean hasNearbyBranchWood(WorldGenLevel world, BlockPos pos, BlockPos exclude, int checkRadius) {
        for (int dx = -checkRadius; dx <= checkRadius; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -checkRadius; dz <= checkRadius; dz++) {
                    BlockPos check = pos.m_7918_(dx, dy, dz);
                    // exclude is the tip a candidate grows from; it always borders the candidate,
                    // so without this skip the tip itself would mark every candidate as crowded.
                    if (check.equals(exclude) || check.equals(pos)) continue;
                    BlockState state = world.m_8055_(check);
                    if (state.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_LOG.get())
                            || state.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_WOOD.get())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Picks 1-3 horizontally offset positions from a branch tip, preferring
     *  positions that are not closer to the trunk than the tip and
     *  positions without other branch wood nearby. */
    private List<BlockPos> pickBranchPositions(BlockPos center, RandomSource random, BlockPos trunkOrigin,
                                                WorldGenLevel world) {
        // The eight horizontal neighbours of the tip, all at the tip's height.
        List<BlockPos> candidates = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue;
                candidates.add(center.m_7918_(dx, 0, dz));
            }
        }
        // Shuffle for random ordering
        for (int i = candidates.size() - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            BlockPos tmp = candidates.get(i);
            candidates.set(i, candidates.get(j));
            candidates.set(j, tmp);
        }
        // Keep only outward-facing positions (not closer to the trunk origin than the tip itself)
        long centerDistSqr = horizontalDistSqr(center, trunkOrigin);
        List<BlockPos> outwardOnly = new ArrayList<>();
        for (BlockPos candidate : candidates) {
            if (horizontalDistSqr(candidate, trunkOrigin) >= centerDistSqr) outwardOnly.add(candidate);
        }
        // Falls back to all eight candidates if none qualify.
        List<BlockPos> outwardPool = outwardOnly.isEmpty() ? candidates : outwardOnly;

        // Prefer candidates not crowded by nearby branch wood.
        // Falls back to outwardPool if every candidate is crowded.
        List<BlockPos> noCollisionPool = new ArrayList<>();
        for (BlockPos candidate : outwardPool) {
            if (!hasNearbyBranchWood(world, candidate, center, 1)) noCollisionPool.add(candidate);
        }
        List<BlockPos> finalPool = noCollisionPool.isEmpty() ? outwardPool : noCollisionPool;

        // This is only an upper bound; the spacing rule below can reject candidates, so fewer may
        // be returned.
        int wanted = 1 + random.m_188503_(3);  // 1..3

        // Selected positions must be at a squared distance of at least 5 from each other
        List<BlockPos> selected = new ArrayList<>();
        for (BlockPos candidate : finalPool) {
            if (selected.size() >= wanted) break;
            boolean tooClose = false;
            for (BlockPos sel : selected) {
                // Squared 3D distance. Example: offsets (1,0) and (-1,0) are 4 apart and cannot
                // both be chosen, while (1,0) and (-1,1) are 5 apart and can.
                if (sel.m_123331_(candidate) < 5.0) {
                    tooClose = true;
                    break;
                }
            }
            if (!tooClose) selected.add(candidate);
        }
        return selected;
    }

    /** Grows a vertical branch: wood at the base, logs upward, and the tip replaced with wood.
     *  Returns the tip position. */
    private BlockPos growBranch(WorldGenLevel world, BlockPos base, int height, List<BlockPos> woodPositions) {
        // The base is written as wood even when it is an existing tip, as in the second branch of
        // the 45/55 split; it is then re-added to woodPositions.
        world.m_7731_(base, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
        woodPositions.add(base);
        BlockPos current = base;
        for (int i = 0; i < height; i++) {
            current = current.m_7494_();
            world.m_7731_(current, VietnamDelightModBlocks.FLAMBOYANT_LOG.get().m_49966_(), 3);
            woodPositions.add(current);
        }
        // Cap the tip with wood
        world.m_7731_(current, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get().m_49966_(), 3);
        woodPositions.add(current);
        return current;
    }

    /**
     * Distance weights y double and each cell draws its own threshold of 1 to 1.25. Offset (1,0,0)
     * at 1 always qualifies, while (1,0,1) and (0,1,0) at about 1.41 never do. The centre is the
     * tip wood, so at most the four horizontal neighbours get leaves.
     */
    private void generateSmallLeafCluster(WorldGenLevel world, BlockPos center, RandomSource random) {
        int radius = 1;
        for (int x = -radius; x <= radius; x++)
            for (int y = -1; y <= 1; y++)
                for (int z = -radius; z <= radius; z++) {
                    double dist = Math.sqrt(x * x + (y * y * 2) + z * z);
                    if (dist > radius + (random.m_188501_() * 0.25)) continue;
                    BlockPos leafPos = center.m_7918_(x, y, z);
                    if (!world.m_8055_(leafPos).m_60795_()) continue;
                    placeLeaf(world, leafPos, random);
                }
    }

    /**
     * Stacks discs of radius 3 at the anchor, 2 above it and 1 below it. Blooming leaves are
     * collected and each has an even chance to drop petals at once; this is separate from the
     * wider scatter done later.
     */
    private void generateUmbrellaCanopy(WorldGenLevel world, BlockPos center, RandomSource random,
                                         List<BlockPos> flowerCandidates) {
        List<BlockPos> petalDropPositions = new ArrayList<>();
        generateLeafDisc(world, center, 3, random, petalDropPositions, flowerCandidates);
        generateLeafDisc(world, center.m_7494_(), 2, random, petalDropPositions, flowerCandidates);
        generateLeafDisc(world, center.m_7495_(), 1, random, petalDropPositions, flowerCandidates);

        for (BlockPos leafPos : petalDropPositions) {
            if (random.m_188501_() < 0.5f) {
                dropPetalsBelow(world, leafPos);
            }
        }
    }

    /**
     * Each cell allows up to 0.5 of random slack beyond the radius. For radius 3, (2,2) at 2.83
     * always qualifies, (3,1) at 3.16 needs a roll above 0.32, and (3,2) at 3.61 never does.
     */
    private void generateLeafDisc(WorldGenLevel world, BlockPos center, int radius, RandomSource random,
                                   List<BlockPos> petalDropPositions, List<BlockPos> flowerCandidates) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double dist = Math.sqrt(x * x + z * z);
                if (dist > radius + (random.m_188501_() * 0.5)) continue;
                BlockPos leafPos = center.m_7918_(x, 0, z);
                if (!world.m_8055_(leafPos).m_60795_()) continue;

                BlockState leafBlock = placeLeaf(world, leafPos, random);
                // Only the two flamboyant leaf types feed the lists: blooming leaves become petal
                // sources, and flowering leaves have a 40% chance to become flower candidates. The
                // fallback block goes into neither list.
                if (leafBlock.m_60713_(VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES.get())) {
                    petalDropPositions.add(leafPos);
                } else if (leafBlock.m_60713_(VietnamDelightModBlocks.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES.get())
                        && random.m_188501_() < 0.4f) {
                    flowerCandidates.add(leafPos);
                }
            }
        }
    }

    /** Places a random leaf variant at the position as non-persistent leaves with distance 4. */
    private BlockState placeLeaf(WorldGenLevel world, BlockPos leafPos, RandomSource random) {
        // The property checks let the fallback leaf state be adjusted as well. The state actually
        // written is returned, so callers can tell which block it is.
        BlockState leafBlock = getRandomFlamboyantLeaves(random);
        if (leafBlock.m_61138_(BlockStateProperties.f_61447_)) {
            leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61447_, false);
        }
        if (leafBlock.m_61138_(BlockStateProperties.f_61414_)) {
            leafBlock = leafBlock.m_61124_(BlockStateProperties.f_61414_, 4);
        }
        world.m_7731_(leafPos, leafBlock, 3);
        return leafBlock;
    }

    /**
     * Tries the six neighbours in shuffled order and puts a single flower in the first air cell,
     * facing the direction it lies from the leaf. If all six are occupied, nothing is placed;
     * flowers from earlier candidates can take a later candidate's free cells.
     */
    private void placeFlowerAround(WorldGenLevel world, BlockPos leafPos, RandomSource random) {
        // Shuffle the 6 directions for random priority order
        Direction[] directions = Direction.values().clone();
        for (int i = directions.length - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            Direction tmp = directions[i];
            directions[i] = directions[j];
            directions[j] = tmp;
        }
        for (Direction dir : directions) {
            BlockPos flowerPos = leafPos.m_121945_(dir);
            if (!world.m_8055_(flowerPos).m_60795_()) continue;
            BlockState flowerState = VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_FLOWER.get().m_49966_()
                    .m_61124_(GoldenFlamboyantFlowerBlock.FACING, dir);
            world.m_7731_(flowerPos, flowerState, 3);
            return;
        }
    }

    /** Places a single bee nest on the side of a random branch-tip wood block and fills it with bees. */
    private void placeSingleBeeNest(WorldGenLevel world, List<BlockPos> branchCandidates, RandomSource random) {
        // Works on a copy, so the caller's list keeps its order.
        List<BlockPos> shuffledBranches = new ArrayList<>(branchCandidates);
        for (int i = shuffledBranches.size() - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            BlockPos tmp = shuffledBranches.get(i);
            shuffledBranches.set(i, shuffledBranches.get(j));
            shuffledBranches.set(j, tmp);
        }
        Direction[] horizontalDirs = Direction.Plane.HORIZONTAL.m_122557_().toArray(Direction[]::new);
        for (BlockPos branchPos : shuffledBranches) {
            Direction[] directions = horizontalDirs.clone();
            for (int i = directions.length - 1; i > 0; i--) {
                int j = random.m_188503_(i + 1);
                Direction tmp = directions[i];
                directions[i] = directions[j];
                directions[j] = tmp;
            }
            // The first air side found on any tip wins and the method returns. If no tip has an
            // air side, no nest is placed.
            for (Direction dir : directions) {
                BlockPos nestPos = branchPos.m_121945_(dir);
                if (!world.m_8055_(nestPos).m_60795_()) continue;
                // The nest faces away from the branch; its second property is set to a random
                // value 0..2.
                BlockState nestState = Blocks.f_50717_.m_49966_()
                        .m_61124_(BeehiveBlock.f_49563_, dir)
                        .m_61124_(BeehiveBlock.f_49564_, random.m_188503_(3));
                world.m_7731_(nestPos, nestState, 3);
                // Called right after the block is written, so that the block entity created for it
                // can be found.
                populateBeeNest(world, nestPos, random);
                return;
            }
        }
    }

    private void populateBeeNest(WorldGenLevel world, BlockPos nestPos, RandomSource random) {
        // Returns without adding bees if no block entity of the beehive type is at the position.
        if (!(world.m_7702_(nestPos) instanceof BeehiveBlockEntity beehive)) return;
        ServerLevel serverLevel = world.m_6018_();
        // 1..3 bees; creation may return null, and those bees are skipped, so fewer may be added.
        int beeCount = 1 + random.m_188503_(3);
        for (int i = 0; i < beeCount; i++) {
            Bee bee = EntityType.f_20550_.m_20615_(serverLevel);
            if (bee != null) {
                // Each bee is placed at the centre of the nest block before being handed to the
                // hive.
                bee.m_7678_(nestPos.m_123341_() + 0.5, nestPos.m_123342_() + 0.5, nestPos.m_123343_() + 0.5, 0.0F, 0.0F);
                beehive.m_58741_(bee, false);
            }
        }
    }

    /** Places cicadas on random log/wood sides (one per selected wood block). */
    private void placeCicadas(WorldGenLevel world, List<BlockPos> woodPositions, RandomSource random) {
        if (woodPositions.isEmpty()) return;
        // Shuffle wood positions for random selection
        List<BlockPos> shuffledWood = new ArrayList<>(woodPositions);
        for (int i = shuffledWood.size() - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            BlockPos tmp = shuffledWood.get(i);
            shuffledWood.set(i, shuffledWood.get(j));
            shuffledWood.set(j, tmp);
        }
        Direction[] horizontalDirs = Direction.Plane.HORIZONTAL.m_122557_().toArray(Direction[]::new);
        // Place 3-10 cicadas, one per wood block
        int wanted = 3 + random.m_188503_(8);
        int placed = 0;
        for (BlockPos woodPos : shuffledWood) {
            if (placed >= wanted) break;
            BlockState woodState = world.m_8055_(woodPos);
            // Positions whose block is no longer a flamboyant log or wood are skipped.
            if (!woodState.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_LOG.get())
                    && !woodState.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_WOOD.get())) continue;
            // Shuffle directions
            Direction[] directions = horizontalDirs.clone();
            for (int i = directions.length - 1; i > 0; i--) {
                int j = random.m_188503_(i + 1);
                Direction tmp = directions[i];
                directions[i] = directions[j];
                directions[j] = tmp;
            }
            for (Direction dir : directions) {
                BlockPos cicadaPos = woodPos.m_121945_(dir);
                if (!world.m_8055_(cicadaPos).m_60795_()) continue;
                // Rolled only after a free side is found, so occupied sides consume no variant
                // rolls.
                CicadasBlock.Variant variant = rollCicadaVariant(random);
                BlockState cicadaState = VietnamDelightModBlocks.CICADAS.get().m_49966_()
                        .m_61124_(CicadasBlock.FACING, dir)
                        .m_61124_(CicadasBlock.VARIANT, variant);
                world.m_7731_(cicadaPos, cicadaState, 3);
                placed++;
                break;
            }
        }
    }

    private CicadasBlock.Variant rollCicadaVariant(RandomSource random) {
        // Thresholds are cumulative. Example: a roll of 0.30 fails the tests against 0.10 and
        // 0.25, then passes the one against 0.35, giving RICH.
        float roll = random.m_188501_();
        // COUPLE 10%, NERD 15%, RICH 10%, SAD 10%, NORMAL 55%
        if (roll < 0.10f) return CicadasBlock.Variant.COUPLE;
        if (roll < 0.25f) return CicadasBlock.Variant.NERD;
        if (roll < 0.35f) return CicadasBlock.Variant.RICH;
        if (roll < 0.45f) return CicadasBlock.Variant.SAD;
        return CicadasBlock.Variant.NORMAL;
    }

    /** Drops golden petals on the ground across a horizontal radius around each canopy anchor. */
    private void scatterPetalsBelowCanopy(WorldGenLevel world, List<BlockPos> canopyAnchors, RandomSource random) {
        // Covers every column within 4 blocks horizontally of each anchor. Columns near several
        // anchors are rolled once per anchor.
        final int radius = 4;
        for (BlockPos anchor : canopyAnchors) {
            for (int x = -radius; x <= radius; x++)
                for (int z = -radius; z <= radius; z++) {
                    double dist = Math.sqrt(x * x + z * z);
                    if (dist > radius) continue;
                    // Vary density: more petals near the center of each canopy, fewer towards the edge.
                    float dropChance = 0.6f - (float) (dist / radius) * 0.35f;
                    if (random.m_188501_() < dropChance) {
                        // The search starts at anchor height and stops at the first non-air block,
                        // which under a canopy may be leaves or wood rather than ground.
                        dropPetalsBelow(world, anchor.m_7918_(x, 0, z));
                    }
                }
        }
    }

    /** Searches up to 24 blocks down from the position for the first non-air block and places
     *  golden petals on top of it if its top face is sturdy and the spot above is air. */
    private void dropPetalsBelow(WorldGenLevel world, BlockPos leafPos) {
        // Examines at most 24 cells, from one below leafPos down to 24 below. If all are air,
        // nothing is placed.
        BlockPos checkPos = leafPos.m_7495_();
        for (int i = 0; i < 24; i++) {
            BlockState belowState = world.m_8055_(checkPos);
            if (belowState.m_60795_()) {
                checkPos = checkPos.m_7495_();
                continue;
            }
            // Example: if the cell just under leafPos is solid, groundPos is leafPos itself, which
            // holds a block rather than air, so nothing is placed.
            BlockPos groundPos = checkPos.m_7494_();
            if (world.m_8055_(groundPos).m_60795_() && belowState.m_60783_(world, checkPos, Direction.UP)) {
                world.m_7731_(groundPos, VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_PETALS.get().m_49966_(), 3);
            }
            return;
        }
    }

    private BlockState getRandomFlamboyantLeaves(RandomSource random) {
        // The roll is drawn once. If the blooming block is null, every call yields flowering
        // leaves; if both are null, or either lookup throws, the method falls back to the vanilla
        // block.
        float roll = random.m_188501_();
        try {
            // 45% blooming leaves, otherwise flowering leaves; oak leaves as fallback.
            if (roll < 0.45f
                    && VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES.get() != null) {
                return VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES.get().m_49966_();
            }
            if (VietnamDelightModBlocks.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES.get() != null) {
                return VietnamDelightModBlocks.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES.get().m_49966_();
            }
        } catch (Exception ignored) {}
        return Blocks.f_50054_.m_49966_();
    }
}

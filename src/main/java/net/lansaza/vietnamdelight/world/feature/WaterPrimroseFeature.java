/*
 * Generates a winding strip of water primrose on a water surface near blocks whose names contain a
 * lotus flower substring. After the lotus scan and findWaterSurface, m_142674_ walks a center path
 * with generateCenterPath and places blocks along it. It then grows random branches from path
 * entries with generateBranch and closes each branch with a ring of duckweed and water lettuce.
 * placeBlock, the branch loop and generateCircularEnd share one set of placed positions, which
 * keeps any position from being filled twice and decides the result. Walks test positions only
 * with the looser isNearWaterSurface, while each placement checks canPlaceOnWaterSurface at the
 * exact position.
 */
package net.lansaza.vietnamdelight.world.feature;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class WaterPrimroseFeature extends Feature<NoneFeatureConfiguration> {

	public WaterPrimroseFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		BlockPos origin = context.m_159777_();
		RandomSource random = context.m_225041_();
		// Unlike the hyacinth field, this lotus scan reaches only 32 blocks and does not count
		// duckweed.
		if (!hasLotusFlowerNearby(level, origin))
			return false;
		BlockPos centerPos = findWaterSurface(level, origin, random);
		if (centerPos == null)
			return false;
		// One set is passed to every placement helper; its emptiness at the end is the feature's
		// result.
		Set<BlockPos> placedPositions = new HashSet<>();
		List<BlockPos> centerPath = generateCenterPath(level, centerPos, random);
		for (BlockPos pos : centerPath) {
			// Path entries were accepted by isNearWaterSurface, which allows a valid spot up to 2
			// blocks above or below, so this exact-height test can still reject some.
			if (canPlaceOnWaterSurface(level, pos)) {
				placeBlock(level, pos, random, placedPositions);
			}
		}
		for (BlockPos pathPos : centerPath) {
			// Every path entry gets its own roll, whether or not a block was placed there. A
			// branch starts at the path entry itself, so that first position is skipped when it is
			// already in the set.
			if (random.m_188501_() < 0.7f) {
				List<BlockPos> branch = generateBranch(level, pathPos, random);
				for (BlockPos branchPos : branch) {
					if (canPlaceOnWaterSurface(level, branchPos) && !placedPositions.contains(branchPos)) {
						placeBlock(level, branchPos, random, placedPositions);
					}
				}
				if (!branch.isEmpty()) {
					BlockPos branchEnd = branch.get(branch.size() - 1);
					// The ring is centered on the last position added to the branch, not on the
					// position that ended the walk.
					generateCircularEnd(level, branchEnd, random, placedPositions);
				}
			}
		}
		return !placedPositions.isEmpty();
	}

	private BlockPos findWaterSurface(WorldGenLevel level, BlockPos origin, RandomSource random) {
		for (int attempt = 0; attempt < 15; attempt++) {
			int x = origin.m_123341_() + random.m_188503_(16) - 8;
			int z = origin.m_123343_() + random.m_188503_(16) - 8;
			for (int y = origin.m_123342_() + 10; y > origin.m_123342_() - 10; y--) {
				BlockPos checkPos = new BlockPos(x, y, z);
				if (canPlaceOnWaterSurface(level, checkPos)) {
					return checkPos;
				}
			}
		}
		return null;
	}

	/**
	 * Walks from start for 8 plus m_188503_(8) steps, adding the current spot each step. When
	 * m_188501_ is below 0.7 it also adds up to two side neighbours, so the list can exceed
	 * pathLength and hold duplicates. The walk turns when m_188501_ is below 0.2 and stops as soon
	 * as the next spot has no valid surface within 2 blocks vertically; that spot is not added.
	 */
	private List<BlockPos> generateCenterPath(WorldGenLevel level, BlockPos start, RandomSource random) {
		List<BlockPos> path = new ArrayList<>();
		BlockPos current = start;
		int pathLength = 8 + random.m_188503_(8);
		Direction direction = Direction.Plane.HORIZONTAL.m_235690_(random);
		for (int i = 0; i < pathLength; i++) {
			path.add(current);
			if (random.m_188501_() < 0.7f) {
				Direction perpendicular = direction.m_122427_();
				BlockPos side1 = current.m_121945_(perpendicular);
				BlockPos side2 = current.m_121945_(perpendicular.m_122424_());
				if (isNearWaterSurface(level, side1))
					path.add(side1);
				if (isNearWaterSurface(level, side2))
					path.add(side2);
			}
			if (random.m_188501_() < 0.2f) {
				direction = random.m_188499_() ? direction.m_122427_() : direction.m_122428_();
			}
			current = current.m_121945_(direction);
			if (!isNearWaterSurface(level, current)) {
				break;
			}
		}
		return path;
	}

	/**
	 * Works like generateCenterPath but adds no side neighbours, runs for 8 plus m_188503_(9)
	 * steps and turns below 0.35 instead of 0.2. The first entry is always start.
	 */
	private List<BlockPos> generateBranch(WorldGenLevel level, BlockPos start, RandomSource random) {
		List<BlockPos> branch = new ArrayList<>();
		BlockPos current = start;
		int branchLength = 8 + random.m_188503_(9);
		Direction direction = Direction.Plane.HORIZONTAL.m_235690_(random);
		for (int i = 0; i < branchLength; i++) {
			branch.add(current);
			if (random.m_188501_() < 0.35f) {
				direction = random.m_188499_() ? direction.m_122427_() : direction.m_122428_();
			}
			current = current.m_121945_(direction);
			// Occasionally skip a block to leave gaps in the branch
			if (random.m_188501_() < 0.15f) {
				// The stepped-over block is never added or tested, only the one after it.
				current = current.m_121945_(direction);
			}
			if (!isNearWaterSurface(level, current)) {
				break;
			}
		}
		return branch;
	}

	/**
	 * Callers check canPlaceOnWaterSurface first, and pos is recorded even if m_7731_ reports
	 * failure. When m_188501_ is below 0.3 it also places on 1 or 2 random neighbours that pass
	 * the surface test. If the same direction comes up twice, the set check lets only the first
	 * placement through.
	 */
	private void placeBlock(WorldGenLevel level, BlockPos pos, RandomSource random, Set<BlockPos> placed) {
		if (placed.contains(pos))
			return;
		BlockState blockToPlace = selectBlock(random);
		level.m_7731_(pos, blockToPlace, 2);
		placed.add(pos);
		if (random.m_188501_() < 0.3f) {
			int neighbors = 1 + random.m_188503_(2);
			for (int i = 0; i < neighbors; i++) {
				Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
				BlockPos neighborPos = pos.m_121945_(dir);
				if (canPlaceOnWaterSurface(level, neighborPos) && !placed.contains(neighborPos)) {
					BlockState neighborBlock = selectBlock(random);
					level.m_7731_(neighborPos, neighborBlock, 2);
					placed.add(neighborPos);
				}
			}
		}
	}

	private BlockState selectBlock(RandomSource random) {
		// For example, a chance of 0.7 lies between 0.6 and 0.85 and yields WATER_PRIMROSE_FLOWER.
		float chance = random.m_188501_();
		if (chance < 0.6f) {
			return VietnamDelightModBlocks.WATER_PRIMROSE.get().m_49966_();
		} else if (chance < 0.85f) {
			return VietnamDelightModBlocks.WATER_PRIMROSE_FLOWER.get().m_49966_();
		} else {
			return VietnamDelightModBlocks.WATER_PRIMROSE_YELLOW_FLOWER.get().m_49966_();
		}
	}

	private boolean canPlaceOnWaterSurface(WorldGenLevel level, BlockPos pos) {
		BlockState blockAt = level.m_8055_(pos);
		BlockState blockBelow = level.m_8055_(pos.m_7495_());
		boolean positionClear = blockAt.m_60795_() || blockAt.m_247087_();
		boolean waterBelow = blockBelow.m_60819_().m_205070_(FluidTags.f_13131_) || blockBelow.m_60713_(Blocks.f_49990_);
		return positionClear && waterBelow;
	}

	/**
	 * Accepts pos if any of the five positions from 2 below to 2 above passes
	 * canPlaceOnWaterSurface. Paths use this only to decide whether to keep walking.
	 */
	private boolean isNearWaterSurface(WorldGenLevel level, BlockPos pos) {
		for (int yOffset = -2; yOffset <= 2; yOffset++) {
			BlockPos checkPos = pos.m_7918_(0, yOffset, 0);
			if (canPlaceOnWaterSurface(level, checkPos)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Samples columns every 4 blocks out to 32 (17 × 17 columns) and reads 17 Y levels in each,
	 * without the m_46805_ column check the hyacinth field uses.
	 */
	private boolean hasLotusFlowerNearby(WorldGenLevel level, BlockPos origin) {
		int searchRadius = 32;
		// Samples every 4th column horizontally
		for (int x = -searchRadius; x <= searchRadius; x += 4) {
			for (int z = -searchRadius; z <= searchRadius; z += 4) {
				for (int y = -8; y <= 8; y++) {
					BlockPos checkPos = origin.m_7918_(x, y, z);
					BlockState state = level.m_8055_(checkPos);
					if (isLotusFlower(state)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private boolean isLotusFlower(BlockState state) {
		String blockName = state.m_60734_().m_7705_();
		return blockName.contains("wild_white_lotus_flower") || blockName.contains("wild_purple_lotus_flower") || blockName.contains("wild_lotus_flower");
	}

	// Places a ring of duckweed and water lettuce around the given center
	private void generateCircularEnd(WorldGenLevel level, BlockPos center, RandomSource random, Set<BlockPos> placed) {
		int radius = 2 + random.m_188503_(2);
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				double distance = Math.sqrt((double) x * x + (double) z * z);
				// Keeps offsets whose distance lies between radius - 1.5 and radius. For radius 3,
				// (2,0) at 2.0 and (2,2) at 2.83 are kept, while (1,1) at 1.41 and (3,1) at 3.16
				// are not. For radius 2 the band reaches down to 0.5, so only the center is left
				// out.
				if (distance <= radius && distance >= radius - 1.5) {
					BlockPos pos = center.m_7918_(x, 0, z);
					if (canPlaceOnWaterSurface(level, pos) && !placed.contains(pos)) {
						// Each ring cell separately gets DUCKWEED or WATER_LETTUCE from its own
						// m_188499_ call.
						BlockState blockToPlace = random.m_188499_() ? VietnamDelightModBlocks.DUCKWEED.get().m_49966_() : VietnamDelightModBlocks.WATER_LETTUCE.get().m_49966_();
						level.m_7731_(pos, blockToPlace, 2);
						placed.add(pos);
					}
				}
			}
		}
	}
}

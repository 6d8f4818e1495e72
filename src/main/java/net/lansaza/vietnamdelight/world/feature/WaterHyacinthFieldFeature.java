/*
 * Generates a water hyacinth field on a water surface, but only where hasLotusFlowerNearby finds a
 * block within 64 blocks whose name contains one of four substrings. m_142674_ gets a surface
 * point from findWaterSurface and picks a main radius. generateSubPatches then scatters several
 * circular sub-patches around that point, and every cell of the square on that Y level is visited.
 * Each cell that passes canPlaceOnWaterSurface is given to its closest covering sub-patch. It is
 * kept by a random test whose cutoff falls toward the patch edge and depends on patch type, then
 * filled with a block from getBlockForPatchType. One successful placement is enough for a true
 * result.
 */
package net.lansaza.vietnamdelight.world.feature;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class WaterHyacinthFieldFeature extends Feature<NoneFeatureConfiguration> {

	/**
	 * Each sub-patch gets one of these kinds, which sets both its placement cutoff in m_142674_
	 * and its block weights in getBlockForPatchType.
	 */
	private enum PatchType {
		SPARSE,

		NORMAL,

		FLOWERING,

		DENSE
	}

	public WaterHyacinthFieldFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		BlockPos origin = context.m_159777_();
		RandomSource random = context.m_225041_();
		// Nothing else runs unless the lotus scan matches, and that scan reads up to 1089 columns,
		// so it is the costliest step.
		if (!hasLotusFlowerNearby(level, origin))
			return false;
		BlockPos waterSurface = findWaterSurface(level, origin, random);
		if (waterSurface == null)
			return false;
		// For example, a value of 4 from m_188503_(11) gives mainRadius 10, so the loops below
		// visit a 21 by 21 square at the surface point's Y level.
		int mainRadius = 6 + random.m_188503_(11);
		int placed = 0;
		List<SubPatch> subPatches = generateSubPatches(waterSurface, mainRadius, random);
		// Only cells inside this square are visited, so a sub-patch that reaches past its edge is
		// cut off there.
		for (int x = -mainRadius; x <= mainRadius; x++) {
			for (int z = -mainRadius; z <= mainRadius; z++) {
				BlockPos targetPos = waterSurface.m_7918_(x, 0, z);
				if (canPlaceOnWaterSurface(level, targetPos)) {
					// Cells that no sub-patch covers get null and stay empty, so the field is the
					// union of sub-patch discs rather than the full square.
					SubPatch nearestPatch = findNearestSubPatch(targetPos, subPatches);
					if (nearestPatch != null) {
						double distanceToCenter = Math.sqrt(Math.pow(targetPos.m_123341_() - nearestPatch.center.m_123341_(), 2) + Math.pow(targetPos.m_123343_() - nearestPatch.center.m_123343_(), 2));
						if (distanceToCenter > nearestPatch.radius)
							continue;
						// Placement gets sparser towards the edge of a sub-patch
						double densityFactor = 1.0 - (distanceToCenter / nearestPatch.radius);
						// Example: a cell 2 blocks from the center of a radius-4 DENSE patch has
						// densityFactor 0.5, so its cutoff is 0.5 × 0.85 = 0.425 and it is skipped
						// when m_188500_ exceeds that; a SPARSE patch gives 0.25 at the same spot.
						double densityThreshold = nearestPatch.type == PatchType.DENSE ? 0.85 : nearestPatch.type == PatchType.FLOWERING ? 0.75 : nearestPatch.type == PatchType.NORMAL ? 0.65 : 0.5;
						if (random.m_188500_() > densityFactor * densityThreshold)
							continue;
						BlockState blockToPlace = getBlockForPatchType(nearestPatch.type, random);
						// placed counts only calls where m_7731_ returned true, and that count
						// alone decides the feature's result.
						if (blockToPlace != null && level.m_7731_(targetPos, blockToPlace, 2))
							placed++;
					}
				}
			}
		}
		return placed > 0;
	}

	/**
	 * Tries up to 15 columns offset by m_188503_(16) - 8 on each axis. Each column is scanned
	 * downward over 20 Y levels, from origin + 10 to origin - 9, and the highest spot that passes
	 * canPlaceOnWaterSurface is returned. Returns null when every attempt fails.
	 */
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
	 * A spot passes when its own state satisfies m_60795_ or m_247087_ and the block below either
	 * holds a fluid in FluidTags.f_13131_ or is Blocks.f_49990_. The surface search and every
	 * hyacinth placement rely on this same test.
	 */
	private boolean canPlaceOnWaterSurface(WorldGenLevel level, BlockPos pos) {
		BlockState blockAt = level.m_8055_(pos);
		BlockState blockBelow = level.m_8055_(pos.m_7495_());
		boolean positionClear = blockAt.m_60795_() || blockAt.m_247087_();
		boolean waterBelow = blockBelow.m_60819_().m_205070_(FluidTags.f_13131_) || blockBelow.m_60713_(Blocks.f_49990_);
		return positionClear && waterBelow;
	}

	private List<SubPatch> generateSubPatches(BlockPos center, int mainRadius, RandomSource random) {
		List<SubPatch> patches = new ArrayList<>();
		int patchCount = 4 + random.m_188503_(6);
		for (int i = 0; i < patchCount; i++) {
			double angle = random.m_188500_() * 2 * Math.PI;
			// Centers lie within 0.7 × mainRadius of the surface point, for example at most 7
			// blocks when mainRadius is 10. The int casts truncate toward zero, so an offset of
			// -2.9 becomes -2.
			double distance = random.m_188500_() * mainRadius * 0.7;
			int offsetX = (int) (Math.cos(angle) * distance);
			int offsetZ = (int) (Math.sin(angle) * distance);
			BlockPos patchCenter = center.m_7918_(offsetX, 0, offsetZ);
			int patchRadius = 3 + random.m_188503_(5);
			PatchType type;
			// A roll below 20 gives SPARSE, 20–49 NORMAL, 50–74 FLOWERING and the rest DENSE; for
			// example, 60 selects FLOWERING.
			int roll = random.m_188503_(100);
			if (roll < 20)
				type = PatchType.SPARSE;
			else if (roll < 50)
				type = PatchType.NORMAL;
			else if (roll < 75)
				type = PatchType.FLOWERING;
			else
				type = PatchType.DENSE;
			patches.add(new SubPatch(patchCenter, patchRadius, type));
		}
		return patches;
	}

	/**
	 * Returns the covering sub-patch whose center is closest in X and Z, ignoring patches whose
	 * radius does not reach pos. Because the comparison is strict, the earlier patch in the list
	 * wins on equal distance, and null means no patch covers pos.
	 */
	private SubPatch findNearestSubPatch(BlockPos pos, List<SubPatch> patches) {
		SubPatch nearest = null;
		double minDistance = Double.MAX_VALUE;
		for (SubPatch patch : patches) {
			double distance = Math.sqrt(Math.pow(pos.m_123341_() - patch.center.m_123341_(), 2) + Math.pow(pos.m_123343_() - patch.center.m_123343_(), 2));
			if (distance <= patch.radius && distance < minDistance) {
				minDistance = distance;
				nearest = patch;
			}
		}
		return nearest;
	}

	/**
	 * A single roll is compared against cumulative bands for the type: 90 gives
	 * WATER_HYACINTH_STEM for SPARSE but WATER_HYACINTH_FLOWER_STEM for NORMAL. SPARSE is the only
	 * type that never yields WATER_HYACINTH_FLOWER.
	 */
	private BlockState getBlockForPatchType(PatchType type, RandomSource random) {
		int choice = random.m_188503_(100);
		switch (type) {
			case SPARSE :
				if (choice < 70)
					return VietnamDelightModBlocks.WATER_HYACINTH.get().m_49966_();
				if (choice < 95)
					return VietnamDelightModBlocks.WATER_HYACINTH_STEM.get().m_49966_();
				return VietnamDelightModBlocks.WATER_HYACINTH_FLOWER_STEM.get().m_49966_();
			case NORMAL :
				if (choice < 40)
					return VietnamDelightModBlocks.WATER_HYACINTH.get().m_49966_();
				if (choice < 80)
					return VietnamDelightModBlocks.WATER_HYACINTH_STEM.get().m_49966_();
				if (choice < 95)
					return VietnamDelightModBlocks.WATER_HYACINTH_FLOWER_STEM.get().m_49966_();
				return VietnamDelightModBlocks.WATER_HYACINTH_FLOWER.get().m_49966_();
			case FLOWERING :
				if (choice < 15)
					return VietnamDelightModBlocks.WATER_HYACINTH.get().m_49966_();
				if (choice < 40)
					return VietnamDelightModBlocks.WATER_HYACINTH_STEM.get().m_49966_();
				if (choice < 75)
					return VietnamDelightModBlocks.WATER_HYACINTH_FLOWER_STEM.get().m_49966_();
				return VietnamDelightModBlocks.WATER_HYACINTH_FLOWER.get().m_49966_();
			case DENSE :
				if (choice < 25)
					return VietnamDelightModBlocks.WATER_HYACINTH.get().m_49966_();
				if (choice < 55)
					return VietnamDelightModBlocks.WATER_HYACINTH_STEM.get().m_49966_();
				if (choice < 85)
					return VietnamDelightModBlocks.WATER_HYACINTH_FLOWER_STEM.get().m_49966_();
				return VietnamDelightModBlocks.WATER_HYACINTH_FLOWER.get().m_49966_();
			default :
				return VietnamDelightModBlocks.WATER_HYACINTH.get().m_49966_();
		}
	}

	/**
	 * Samples columns every 4 blocks out to 64 in X and Z (33 × 33 columns), skipping any column
	 * where m_46805_ is false. It reads 17 Y levels in each column and returns on the first match.
	 */
	private boolean hasLotusFlowerNearby(WorldGenLevel level, BlockPos origin) {
		int searchRadius = 64;
		// Samples every 4th column horizontally
		for (int x = -searchRadius; x <= searchRadius; x += 4) {
			for (int z = -searchRadius; z <= searchRadius; z += 4) {
				if (!level.m_46805_(origin.m_7918_(x, 0, z)))
					continue;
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

	/**
	 * Matches by substring of the string from the block's m_7705_, so any name containing one of
	 * these pieces counts, duckweed included.
	 */
	private boolean isLotusFlower(BlockState state) {
		String blockName = state.m_60734_().m_7705_();
		return blockName.contains("wild_white_lotus_flower") || blockName.contains("wild_purple_lotus_flower") || blockName.contains("duckweed") || blockName.contains("wild_lotus_flower");
	}

	/**
	 * Holds the fixed center, radius and type of one disc in the field; generateSubPatches builds
	 * these and m_142674_ reads them for every cell.
	 */
	private static class SubPatch {
		final BlockPos center;
		final int radius;
		final PatchType type;

		SubPatch(BlockPos center, int radius, PatchType type) {
			this.center = center;
			this.radius = radius;
			this.type = type;
		}
	}
}

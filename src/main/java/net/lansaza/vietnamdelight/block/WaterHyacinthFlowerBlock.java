/*
 * Flowering water hyacinth block that floats on water like a lily pad, burns easily and spreads
 * when bone-mealed. Both bonemeal checks return true, so m_214148_ always runs its spread: it
 * scans the eight neighbours on the same level, keeps those canPlaceAt accepts, and places one to
 * three random picks from the four hyacinth variants. Its pick item is the same bunch item the
 * other variants return.
 */
package net.lansaza.vietnamdelight.block;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.PlantType;

public class WaterHyacinthFlowerBlock extends WaterlilyBlock implements BonemealableBlock {
	public WaterHyacinthFlowerBlock() {
		// Identical properties to the other variants; XZ offset gives each copy a sideways shift,
		// and PushReaction.DESTROY means pistons break it rather than push it.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56741_).m_60966_().m_60910_().m_222979_(BlockBehaviour.OffsetType.XZ).m_278166_(PushReaction.DESTROY));
	}
	
	/**
	 * Full-width box, 1.5 units high, so it lies flat on the water surface.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return m_49796_(0D, 0D, 0D, 16D, 1.5D, 16D);
	}

	/**
	 * Returns 100 whatever the state, position or face.
	 */
	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 100;
	}

	@Override
	public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 60;
	}

	/**
	 * Shared with the other three variants, so picking a flower gives the bunch, not a flower
	 * item.
	 */
	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(VietnamDelightModItems.BUNCH_OF_WATER_HYACINTH.get());
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		return PlantType.WATER;
	}

	/**
	 * Unconditionally true; neighbour checks are left to canPlaceAt during m_214148_.
	 */
	@Override
	public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
		return true;
	}

	@Override
	public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		// Ranges from 1 to 3; it caps placements, while the number of open neighbours may lower
		// it.
		int spreadCount = 1 + random.m_188503_(3);
		
		// Rebuilt on each call; a flower can spawn any of the four variants with equal chance,
		// itself included.
		List<BlockState> plantVariants = new ArrayList<>();
		plantVariants.add(VietnamDelightModBlocks.WATER_HYACINTH.get().m_49966_());
		plantVariants.add(VietnamDelightModBlocks.WATER_HYACINTH_FLOWER.get().m_49966_());
		plantVariants.add(VietnamDelightModBlocks.WATER_HYACINTH_FLOWER_STEM.get().m_49966_());
		plantVariants.add(VietnamDelightModBlocks.WATER_HYACINTH_STEM.get().m_49966_());
		
		List<BlockPos> validPositions = new ArrayList<>();
		
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				// Skips the block's own cell, leaving up to eight candidates at the same height.
				if (x == 0 && z == 0) continue;
				BlockPos targetPos = pos.m_7918_(x, 0, z);
				if (canPlaceAt(level, targetPos)) validPositions.add(targetPos);
			}
		}
		
		// Drawing without replacement: a used position leaves the list, and the loop ends early if
		// none remain. Example: with one open neighbour and spreadCount 2, one plant is placed.
		for (int i = 0; i < spreadCount && !validPositions.isEmpty(); i++) {
			int randomIndex = random.m_188503_(validPositions.size());
			BlockPos targetPos = validPositions.remove(randomIndex);
			BlockState randomPlant = plantVariants.get(random.m_188503_(plantVariants.size()));
			level.m_7731_(targetPos, randomPlant, 3);
		}
	}
	
	/**
	 * All three conditions must hold: the cell passes m_60795_, and the fluid in the block beneath
	 * is Fluids.f_76193_ and passes m_76170_.
	 */
	private boolean canPlaceAt(Level level, BlockPos pos) {
		BlockState stateAtPos = level.m_8055_(pos);
		
		BlockState stateBelow = level.m_8055_(pos.m_7495_());
		
		return stateAtPos.m_60795_() && stateBelow.m_60819_().m_76152_() == Fluids.f_76193_ && stateBelow.m_60819_().m_76170_();
	}
}

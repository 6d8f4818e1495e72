/*
 * Defines a leafy frond block that survives only on top of a block whose class is named
 * BananaPseudostemBlock, and it breaks itself, with drops, once a neighbour update finds that
 * support gone. Its two-value BLOCKSTATE tracks the weather: a tick sets it to 1 while the level
 * reports rain and back to 0 otherwise. The client-side animation reads that value and drips
 * particles only when it is 1 and rain is still falling. FACING is set on placement and kept
 * consistent under rotation and mirroring, and breaking the block yields 1 to 4 banana leaves.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;
import java.util.Random;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BananaFrondBlock extends Block {
	/**
	 * 0 means dry and 1 means wet; only the tick method writes this value, and only the animation
	 * method reads it.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 1);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public BananaFrondBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_278183_()
				.m_60918_(SoundType.f_154670_)
				.m_60966_()
				.m_60953_(s -> 0)
				.m_60910_()
				.m_60955_()
				.m_60924_((bs, br, bp) -> false)
				.m_60977_());
		// The default state faces north and is dry, so a newly placed frond shows no drips until a
		// tick sees rain.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(BLOCKSTATE, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, BLOCKSTATE);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Only FACING comes from the placement context; BLOCKSTATE stays at the default 0.
		return this.m_49966_()
				.m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// The stored horizontal facing is turned by the given rotation, and BLOCKSTATE is left
		// untouched.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
		return new ItemStack(VietnamDelightModItems.BANANA_LEAF.get());
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// A new java.util.Random is created on every call, so the count does not use the loot
		// parameters or the level's random source.
		Random random = new Random();
		// nextInt(4) gives 0 to 3, so 1 to 4 leaves drop; for example, a roll of 3 yields a stack
		// of 4.
		int count = 1 + random.nextInt(4);
		return List.of(new ItemStack(VietnamDelightModItems.BANANA_LEAF.get(), count));
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
		// Only the block directly below counts, and the test compares the simple class name of
		// that block with the literal text. Any class named exactly BananaPseudostemBlock passes,
		// and a subclass with another name does not.
		BlockState belowState = level.m_8055_(pos.m_7495_());
		// Check if the block below is a BananaPseudostemBlock
		return belowState.m_60734_().getClass().getSimpleName().equals("BananaPseudostemBlock");
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// This runs on every neighbour change from any direction, so removing the stem below
		// breaks the frond at once and leaves no floating fronds.
		if (!this.m_7898_(state, level, pos)) {
			level.m_46961_(pos, true); // Break this block, dropping its items
		}
		// The state from the superclass is returned whether or not the block was just broken.
		return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns an empty shape for every state and context, unlike the box returned by the other
		// shape method.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The box is measured in sixteenths of a block: it is inset 1 on each side along X and Z,
		// so it is 14 wide, and it is 12 high.
		return m_49796_(1, 0, 1, 15, 12, 15);
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Nothing is written when the state already matches the weather, so repeated ticks cause
		// no extra block updates.
		int currentState = state.m_61143_(BLOCKSTATE);
		if (level.m_46471_()) {
			// During rain or thunder, switch from state 0 to 1
			if (currentState == 0) {
				level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 1), 3);
			}
		} else {
			// Outside rain/thunder, switch from state 1 to 0
			if (currentState == 1) {
				level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 0), 3);
			}
		}
	}

	@Override
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
		// The animation runs only where the flag checked here is set; everywhere else the method
		// returns at once.
		if (!level.f_46443_) { // Client-side only
			return;
		}
		// Both conditions are needed because state 1 can remain after the rain stops, until the
		// next tick resets it. This check keeps drips from showing during that gap.
		if (state.m_61143_(BLOCKSTATE) == 1 && level.m_46471_()) {
			double x = pos.m_123341_();
			double y = pos.m_123342_();
			double z = pos.m_123343_();
			// Define expanded area around the block (larger than block bounds)
			double expandX = 1.0; // Particles appear up to 0.5 blocks beyond X
			double expandZ = 1.0; // Particles appear up to 0.5 blocks beyond Z
			// Worked example: a block at x=10 gives a spawn range of 9.5 to 11.5, which is two
			// blocks wide and centred on the block; Z uses the same rule.
			double minX = x - expandX / 2;
			double maxX = x + 1 + expandX / 2;
			// The vertical band runs from y+0.9 to y+1.2, a thin layer at the top of the block's
			// space.
			double minY = y + 0.9;
			double maxY = y + 1.2;
			double minZ = z - expandZ / 2;
			double maxZ = z + 1 + expandZ / 2;
			// 40% spawn chance per call
			if (random.m_188501_() < 0.4f) {
				// Each coordinate is spread evenly across its range because the random double lies
				// in [0,1) and is scaled by the range width.
				double particleX = minX + random.m_188500_() * (maxX - minX);
				double particleY = minY + random.m_188500_() * (maxY - minY);
				double particleZ = minZ + random.m_188500_() * (maxZ - minZ);
				level.m_7106_(
						ParticleTypes.f_175825_,
						particleX, particleY, particleZ,
						0.0, -0.05, 0.0 // Slow downward motion
				);
			}
		}
	}

	@Override
	public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		// The fire values are constants, the same for every state and face.
		return 60; // Fire spreads quickly
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 100; // Very flammable
	}
}

/*
 * Holds a tamarind flower that hangs on flowering tamarind leaves and drops away when that support
 * is gone. Stages 0 and 1 check the block behind their FACING and are drawn as a thin plate on
 * that side. Stages 2 and up check the block above and are drawn as a hanging box. A failed check
 * on a neighbour update only schedules a one-tick callback, which checks again before removing the
 * block. Random ticks raise the stage by one, up to 5, while flowering leaves are above.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TamarindFlowersBlock extends Block {
	/**
	 * Growth stage; the growth code stops at 5 and placement sets 0, so the values 6 and 7 are
	 * never reached by the code shown.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 7);
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

	public TamarindFlowersBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_271137_).m_60966_().m_60955_().m_60910_()
				.m_60977_());
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING,
				Direction.NORTH).m_61124_(BLOCKSTATE, 0));
	}

	/**
	 * Checks if Flower can stay at current position
	 */
	public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
		int currentState = state.m_61143_(BLOCKSTATE);

		// State 2+ is hanging (on bottom of leaves)
		if (currentState >= 2) {
			BlockPos abovePos = pos.m_7494_();
			BlockState aboveState = world.m_8055_(abovePos);
			return aboveState.m_60713_(VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get());
		} else {
			// State 0-1: check if attached to leaves on the side opposite to facing
			Direction supportDirection = state.m_61143_(FACING).m_122424_();
			BlockPos supportPos = pos.m_121945_(supportDirection);
			BlockState supportState = world.m_8055_(supportPos);
			return supportState.m_60713_(VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get());
		}
	}

	/**
	 * Handles block neighbor updates
	 */
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
			BlockPos currentPos, BlockPos facingPos) {
		if (!this.m_7898_(state, world, currentPos)) {
			// The block is not removed here and the state comes back unchanged; the scheduled tick
			// runs the support check again, so support that is restored within that tick keeps the
			// flower.
			world.m_186460_(currentPos, this, 1);
		}

		return state;
	}

	/**
	 * Handles scheduled tick events
	 */
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		// This check runs again because the neighbour update that scheduled this tick may be stale
		// by now.
		if (!m_7898_(state, world, pos)) {
			world.m_46961_(pos, true);
		}
	}

	/**
	 * Indicates if this block needs to be ticked
	 */
	public boolean m_6724_(BlockState state) {
		return true;
	}

	/**
	 * Performs random tick for growth
	 */
	public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		// Grows only while flowering leaves are directly above
		BlockPos abovePos = pos.m_7494_();
		BlockState aboveState = world.m_8055_(abovePos);

		if (aboveState.m_60713_(VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get())) {
			// Leaves are above, can grow up to stage 5
			int current = state.m_61143_(BLOCKSTATE);
			// A float is compared with 0.3, so about three in ten random ticks with leaves above
			// add one stage, for example 4 to 5; at stage 5 this branch is skipped.
			if (current < 5 && random.m_188501_() < 0.3f) {
				int newState = current + 1;
				BlockState newBlockState = state.m_61124_(BLOCKSTATE, newState);

				// Hanging stages reset facing to NORTH
				if (newState >= 2) {
					newBlockState = newBlockState.m_61124_(FACING, Direction.NORTH);
				}

				world.m_7731_(pos, newBlockState, 2);
			}
		}
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		int stage = state.m_61143_(BLOCKSTATE);

		// Stages 0-1: thin plate against the supporting face
		if (stage == 0) {
			return switch (state.m_61143_(FACING)) {
				case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
				case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
				case SOUTH -> m_49796_(0, 0, 0, 16, 16, 1);
				case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
				case UP -> m_49796_(0, 0, 0, 16, 1, 16);
				case DOWN -> m_49796_(0, 15, 0, 16, 16, 16);
			};
		}

		// This gives the same plates as stage 0.
		if (stage == 1) {
			return switch (state.m_61143_(FACING)) {
				case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
				case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
				case SOUTH -> m_49796_(0, 0, 0, 16, 16, 1);
				case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
				case UP -> m_49796_(0, 0, 0, 16, 1, 16);
				case DOWN -> m_49796_(0, 15, 0, 16, 16, 16);
			};
		}

		// Stages 2+: hanging below the leaves
		return m_49796_(3, 7, 3, 13, 17, 13);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, BLOCKSTATE);
	}

	/**
	 * Gets the state to place
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING is taken from the placement context, and each new flower starts at stage 0.
		return this.m_49966_().m_61124_(FACING, context.m_43719_()).m_61124_(BLOCKSTATE, 0);
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is applied as the rotation it implies for the current FACING, so only FACING
		// changes.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	/**
	 * Gets the fire spread speed for this block
	 */
	public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 60;
	}

	/**
	 * Gets the flammability for this block
	 */
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 100;
	}
}

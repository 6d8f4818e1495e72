/*
 * Models a banana trunk segment with an axis and a seven-value BLOCKSTATE, which selects the
 * outline thickness and the growth behaviour. Random ticks are enabled only for states 0, 2 and 4,
 * and each of these steps to the next odd value when the space above is air. The separate tick
 * handler, which the sprout's grow method schedules on the topmost segment, places wall fronds on
 * every air horizontal side when the state is 4 or 6. The frond block checks for this class by
 * name to decide whether it may stay.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BananaPseudostemBlock extends Block {
	/**
	 * States 0 and 1 give a full box, while 2–3, 4–5 and 6 give progressively thinner boxes. The
	 * odd states 1, 3 and 5 are not randomly ticked, so they are where random growth ends.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 6);
	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61365_;

	public BananaPseudostemBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_278183_()
				.m_280658_(NoteBlockInstrument.BASS)
				.m_60918_(SoundType.f_56759_)
				.m_60978_(2.0F)
				.m_60953_(s -> 0)
				.m_60977_());
		// The default state is vertical with state 0, and placement also resets the state to 0.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.Y).m_61124_(BLOCKSTATE, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(AXIS, BLOCKSTATE);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The axis comes from the face reported by the placement context, so a segment can lie
		// along X or Z as well as Y.
		return this.m_49966_()
				.m_61124_(AXIS, context.m_43719_().m_122434_())
				.m_61124_(BLOCKSTATE, 0); // Default to state 0
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Quarter turns swap X and Z. A half turn or no turn keeps the state, and Y-axis segments
		// are never changed.
		if (rot == Rotation.CLOCKWISE_90 || rot == Rotation.COUNTERCLOCKWISE_90) {
			if (state.m_61143_(AXIS) == Direction.Axis.X) {
				return state.m_61124_(AXIS, Direction.Axis.Z);
			} else if (state.m_61143_(AXIS) == Direction.Axis.Z) {
				return state.m_61124_(AXIS, Direction.Axis.X);
			}
		}
		return state;
	}

	@Override
	public boolean m_6724_(BlockState state) {
		int value = state.m_61143_(BLOCKSTATE);
		return value == 0 || value == 2 || value == 4; // Random ticks only for states 0, 2 and 4
	}

	@Override
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		BlockPos above = pos.m_7494_();
		BlockState aboveState = level.m_8055_(above);
		// In a column built by the sprout, each segment has a stem or frond above it, so only a
		// segment whose upper neighbour has been cleared advances. For example, state 2 under air
		// becomes 3 and then stops ticking.
		if (aboveState.m_60795_()) {
			// Advance to the next state when the block above is air
			int current = state.m_61143_(BLOCKSTATE);
			if (current == 0) {
				level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 1), 3);
			} else if (current == 2) {
				level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 3), 3);
			} else if (current == 4) {
				level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 5), 3);
			}
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// State 4 also qualifies, so a middle segment given this tick grows fronds as well. The
		// sprout schedules the tick on the top segment, which is in state 6.
		if (state.m_61143_(BLOCKSTATE) == 4 || state.m_61143_(BLOCKSTATE) == 6) {
			// Grow frond on all horizontal sides
			for (Direction dir : Direction.Plane.HORIZONTAL) {
				BlockPos side = pos.m_121945_(dir);
				// Only air sides are filled, so existing blocks and fronds that have already grown
				// are left alone. Each placed frond has FACING set to the direction from the trunk
				// to that side.
				if (level.m_8055_(side).m_60795_()) {
					level.m_7731_(side, VietnamDelightModBlocks.WALL_BANANA_FROND.get().m_49966_().m_61124_(WallBananaFrondBlock.FACING, dir), 3);
				}
			}
		}
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		int value = state.m_61143_(BLOCKSTATE);
		Direction.Axis axis = state.m_61143_(AXIS);
		// Example: state 4 with axis Y gives a box from 2 to 14 on X and Z at full height. For an
		// X or Z axis, the inset moves to the other two coordinates.
		return switch (value) {
			case 1 -> switch (axis) {
				case X -> m_49796_(0, 0, 0, 16, 16, 16);
				case Y -> m_49796_(0, 0, 0, 16, 16, 16);
				case Z -> m_49796_(0, 0, 0, 16, 16, 16);
			};
			case 2, 3 -> switch (axis) {
				case X -> m_49796_(0, 1, 1, 16, 15, 15);
				case Y -> m_49796_(1, 0, 1, 15, 16, 15);
				case Z -> m_49796_(1, 1, 0, 15, 15, 16);
			};
			case 4, 5 -> switch (axis) {
				case X -> m_49796_(0, 2, 2, 16, 14, 14);
				case Y -> m_49796_(2, 0, 2, 14, 16, 14);
				case Z -> m_49796_(2, 2, 0, 14, 14, 16);
			};
			case 6 -> switch (axis) {
				case X -> m_49796_(0, 3, 3, 16, 13, 13);
				case Y -> m_49796_(3, 0, 3, 13, 16, 13);
				case Z -> m_49796_(3, 3, 0, 13, 13, 16);
			};
			// This case covers state 0, the only value the property allows that no case above
			// handles.
			default -> m_49796_(0, 0, 0, 16, 16, 16); // State 0
		};
	}

	@Override
	public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 60; // Fire spreads quickly
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 100; // Very flammable
	}
}

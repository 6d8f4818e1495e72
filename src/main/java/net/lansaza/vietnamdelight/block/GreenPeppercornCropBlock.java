/*
 * Models a climbing pepper vine as one block whose integer stage (0 to 13) and horizontal facing
 * decide placement, survival, growth, harvest and shape. Stage 0 is a ground sprout. Random ticks
 * and bone meal move it to stage 1 once a horizontal neighbour in the BlockTags.f_13106_ tag
 * exists, and turn it to face away from that neighbour. Stages 1 to 9 grow in place, and grown
 * stages plant a stage-10 copy in the empty cell above when that cell has such a neighbour too, so
 * the vine rises block by block through stages 10 to 13. Harvesting at stage 9 or 13 drops
 * peppercorns and steps the stage back by one, and the shared neighbour check also decides whether
 * a block survives.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GreenPeppercornCropBlock extends Block implements BonemealableBlock {
	/**
	 * Growth stage: 0 is the sprout, 1 to 9 the first climbing block, and 10 to 13 each block the
	 * vine adds above.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 13);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public GreenPeppercornCropBlock() {
		// The block has no collision, and the final lambda returning false is passed for every
		// state, position and getter.
		super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56760_).m_60977_().m_60924_((s, b, p) -> false));
		// A fresh block starts as a north-facing sprout; real placement overrides the facing.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(BLOCKSTATE, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, BLOCKSTATE);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();

		// Placement needs both a tagged neighbour and a non-air block below; otherwise the cell is
		// destroyed without drops and null is returned.
		boolean hasLogNearby = hasLogAround(level, pos);
		boolean hasSupportBelow = !level.m_8055_(pos.m_7495_()).m_60795_();
		if (hasLogNearby && hasSupportBelow) {
			// Facing is the opposite of the placing context's horizontal direction.
			return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(BLOCKSTATE, 0);
		} else {
			level.m_46961_(pos, false);
			return null;
		}
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
		int stage = state.m_61143_(BLOCKSTATE);

		boolean hasSupportBelow = !level.m_8055_(pos.m_7495_()).m_60795_();
		if (!hasSupportBelow) return false;

		if (stage >= 1) {
			boolean hasLogNearby;
			hasLogNearby = hasLogAround(level, pos);
			if (!hasLogNearby) return false;
		}

		return true;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Any neighbour change rechecks survival, so removing the support or the tagged neighbour
		// breaks the vine without drops.
		if (!state.m_60710_(level, pos)) {
			level.m_46961_(pos, false);
		}
		return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
	}

	@Override
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		int stage = state.m_61143_(BLOCKSTATE);

		if (stage == 0) {
			// The sprout waits, unchanged, until a tagged neighbour appears.
			Direction facing = getFacingFromLogs(level, pos);
			if (facing != null) {
				// Facing is flipped away from the neighbour; for a neighbour to the north the
				// state faces SOUTH, whose shape is the panel on the north edge.
				BlockState newState = state
						.m_61124_(FACING, facing.m_122424_())
						.m_61124_(BLOCKSTATE, 1);
				level.m_7731_(pos, newState, 3);
			}
		} else if (stage >= 1 && stage < 9) {
			// Stages 1 to 8 advance one step per call, so the first block reaches 9 after nine
			// successful calls from 0.
			BlockState newState = state.m_61124_(BLOCKSTATE, stage + 1);
			level.m_7731_(pos, newState, 3);
		} else if (stage == 9 || stage == 12 || stage == 13) {
			// Grown stages try to extend the vine into the block above
			BlockPos upPos = pos.m_7494_();
			// The cell above must be air and have its own tagged neighbour; the new block copies
			// this block's facing instead of recomputing it.
			if (level.m_8055_(upPos).m_60795_()) {
				if (hasLogAround(level, upPos)) {
					BlockState newUp = this.m_49966_()
							.m_61124_(FACING, state.m_61143_(FACING))
							.m_61124_(BLOCKSTATE, 10);
					level.m_7731_(upPos, newUp, 3);
				}
			}
		}

		if (stage == 10) {
			BlockPos upPos = pos.m_7494_();
			// A stage-10 block only advances while the cell above it has a tagged neighbour.
			if (hasLogAround(level, upPos)) {
				BlockState newState = state.m_61124_(BLOCKSTATE, 11);
				level.m_7731_(pos, newState, 3);
			}
		} else if (stage == 11 || stage == 12) {
			BlockState newState = state.m_61124_(BLOCKSTATE, stage + 1);
			level.m_7731_(pos, newState, 3);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		int stage = state.m_61143_(BLOCKSTATE);
		RandomSource random = level.m_213780_();
		ItemStack held = player.m_21120_(hand);

		// The item check is evaluated only at stage 0; the sprout is swapped for a white
		// peppercorn crop, keeping the facing and stage 0.
		if (stage == 0 && held.m_41720_() == VietnamDelightModItems.OVERGROW_MEAL.get()) {
			BlockState newState = VietnamDelightModBlocks.WHITE_PEPPERCORN_CROP.get().m_49966_()
					.m_61124_(FACING, state.m_61143_(FACING))
					.m_61124_(BLOCKSTATE, 0);
			level.m_7731_(pos, newState, 3);

			// The held item is consumed unless player.m_7500_() reports true.
			if (!player.m_7500_()) {
				held.m_41774_(1);
			}

			if (!level.f_46443_) {
				((ServerLevel) level).m_8767_(
						ParticleTypes.f_123748_,
						pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
						8, 0.25, 0.25, 0.25, 0.1
				);
			}

			return InteractionResult.SUCCESS;
		}

		// Only the ripe stages 9 and 13 can be picked; all other stages let the interaction pass.
		if (stage != 9 && stage != 13) {
			return InteractionResult.PASS;
		}

		// The bound of 2 yields 0 or 1, so one or two peppercorns drop.
		int count = 1 + random.m_188503_(2);
		ItemStack drop = new ItemStack(VietnamDelightModItems.GREEN_PEPPERCORN.get(), count);
		m_49840_(level, pos, drop);

		if (!level.f_46443_) {
			level.m_5594_(null, pos,
					random.m_188499_()
							? VietnamDelightModSounds.PICK_FRUIT_1.get()
							: VietnamDelightModSounds.PICK_FRUIT_2.get(),
					SoundSource.BLOCKS, 1.0F, 1.0F);
		}

		// Picking steps back one stage, 9 to 8 or 13 to 12, so the next growth step ripens it
		// again.
		int newStage = stage == 9 ? 8 : 12;
		level.m_7731_(pos, state.m_61124_(BLOCKSTATE, newStage), 3);
		return InteractionResult.SUCCESS;
	}

	/**
	 * Returns the first tagged neighbour in the horizontal plane's iteration order, or null when
	 * none exists.
	 */
	private Direction getFacingFromLogs(Level level, BlockPos pos) {
		for (Direction dir : Direction.Plane.HORIZONTAL) {
			BlockPos logPos = pos.m_121945_(dir);
			if (level.m_8055_(logPos).m_204336_(BlockTags.f_13106_)) {
				return dir;
			}
		}
		return null;
	}

	/**
	 * Same scan as getFacingFromLogs, reduced to whether any horizontal neighbour carries the tag.
	 */
	private boolean hasLogAround(LevelReader level, BlockPos pos) {
		for (Direction dir : Direction.Plane.HORIZONTAL) {
			BlockPos checkPos = pos.m_121945_(dir);
			if (level.m_8055_(checkPos).m_204336_(BlockTags.f_13106_)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return switch (state.m_61143_(BLOCKSTATE)) {
			// Grown stages are a one-pixel panel on the edge facing the tagged neighbour: EAST
			// gives x 0 to 1, WEST x 15 to 16, NORTH z 15 to 16, and SOUTH z 0 to 1.
			case 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> switch (state.m_61143_(FACING)) {
				case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
				case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
				case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
				default -> m_49796_(0, 0, 0, 16, 16, 1);
			};
			// The sprout is a 12 by 12 pad two pixels high, the same for every facing.
			default -> (switch (state.m_61143_(FACING)) {
				case NORTH -> m_49796_(2, 0, 2, 14, 2, 14);
				case EAST -> m_49796_(2, 0, 2, 14, 2, 14);
				case WEST -> m_49796_(2, 0, 2, 14, 2, 14);
				default -> m_49796_(2, 0, 2, 14, 2, 14);
			});
		};
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(VietnamDelightModItems.GREEN_PEPPERCORN.get());
	}

	@Override
	public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
		int stage = state.m_61143_(BLOCKSTATE);
		// Every stage below 13 accepts bone meal, even where the growth step below leaves the
		// block unchanged.
		return stage < 13;
	}

	@Override
	public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		// Unlike random growth, bone meal stops the first block at 8 and only plants the stage-10
		// block above, so stage 9 is reached only by random growth.
		int stage = state.m_61143_(BLOCKSTATE);

		// Stage 0 uses the same neighbour check and facing flip as random growth.
		if (stage == 0) {
			Direction facing = getFacingFromLogs(level, pos);
			if (facing != null) {
				BlockState newState = state
						.m_61124_(FACING, facing.m_122424_())
						.m_61124_(BLOCKSTATE, 1);
				level.m_7731_(pos, newState, 3);
			}
		} else if (stage >= 1 && stage < 8) {
			BlockState newState = state.m_61124_(BLOCKSTATE, stage + 1);
			level.m_7731_(pos, newState, 3);
		} else if (stage == 8) {
			BlockPos upPos = pos.m_7494_();
			if (level.m_8055_(upPos).m_60795_() && hasLogAround(level, upPos)) {
				// The block above is built from the registered crop block rather than this
				// instance.
				BlockState newUp = VietnamDelightModBlocks.GREEN_PEPPERCORN_CROP.get().m_49966_()
						.m_61124_(FACING, state.m_61143_(FACING))
						.m_61124_(BLOCKSTATE, 10);
				level.m_7731_(upPos, newUp, 3);
			}
		} else if (stage == 10) {
			BlockPos upPos = pos.m_7494_();
			// Stages 9 and 13 match no branch here, so bone meal leaves them unchanged.
			if (hasLogAround(level, upPos)) {
				BlockState newState = state.m_61124_(BLOCKSTATE, 11);
				level.m_7731_(pos, newState, 3);
			}
		} else if (stage == 11) {
			BlockState newState = state.m_61124_(BLOCKSTATE, 12);
			level.m_7731_(pos, newState, 3);
		} else if (stage == 12) {
			// Stage 12 plants a new block above only when that cell is air and has its own tagged
			// neighbour, but does not itself advance to 13.
			BlockPos upPos = pos.m_7494_();
			if (level.m_8055_(upPos).m_60795_() && hasLogAround(level, upPos)) {
				BlockState newUp = VietnamDelightModBlocks.GREEN_PEPPERCORN_CROP.get().m_49966_()
						.m_61124_(FACING, state.m_61143_(FACING))
						.m_61124_(BLOCKSTATE, 10);
				level.m_7731_(upPos, newUp, 3);
			}
		}
	}
}

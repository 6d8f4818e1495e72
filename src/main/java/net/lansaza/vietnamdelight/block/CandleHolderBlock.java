/*
 * Provides an empty, waterloggable candle holder that rests on a block with a sturdy top face.
 * Using one of the three custom candle items on it swaps in the matching candle holder block,
 * unlit and with the same water state, and uses up one item unless the player's ability flag is
 * set. The Candle effect handler puts this block back in place when a held candle burns out.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CandleHolderBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED;
	private static final VoxelShape SHAPE;

	public CandleHolderBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60978_(0.5F)
				.m_60918_(SoundType.f_56762_).m_60955_());
		// The default state is not waterlogged.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
	}

	/**
	 * The shape measures 4.9 to 11.1 in X and Z and 0 to 3 in height, in sixteenths of a block.
	 */
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	/**
	 * The holder needs the block below to have a sturdy upward face.
	 */
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
		return Block.m_49863_(level, pos.m_7495_(), Direction.UP);
	}

	/**
	 * The holder is waterlogged when it is placed into Fluids.f_76193_.
	 */
	public BlockState m_5573_(BlockPlaceContext context) {
		FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
		boolean waterlogged = fluidstate.m_76152_() == Fluids.f_76193_;
		BlockState state = this.m_49966_().m_61124_(WATERLOGGED, waterlogged);
		return state;
	}

	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
			BlockPos pos, BlockPos neighborPos) {
		// Schedules a fluid tick for the held water whenever a neighbour changes.
		if (state.m_61143_(WATERLOGGED)) {
			level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
		}

		// When the block below changes and can no longer support the holder, it becomes the
		// default state of Blocks.f_50016_.
		return direction == Direction.DOWN && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_()
				: super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
	}

	public FluidState m_5888_(BlockState state) {
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false)
				: super.m_5888_(state);
	}

	/**
	 * The block is changed only on the logical server, and the result is built from the client
	 * flag. Items other than the three candles pass.
	 */
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		ItemStack itemstack = player.m_21120_(hand);
		Block holderBlock = getHolderForCandle(itemstack.m_41720_());

		if (holderBlock != null) {
			if (!level.f_46443_) {
				boolean waterlogged = state.m_61143_(WATERLOGGED);
				BlockState holderState = holderBlock.m_49966_()
						.m_61124_(BlockStateProperties.f_61362_, waterlogged)
						.m_61124_(BlockStateProperties.f_61443_, false);

				level.m_7731_(pos, holderState, 3);
				level.m_5594_(null, pos, SoundEvents.f_144101_, SoundSource.BLOCKS, 1.0F, 1.0F);
				level.m_142346_(player, GameEvent.f_157792_, pos);

				if (!player.m_150110_().f_35937_) {
					itemstack.m_41774_(1);
				}
			}

			return InteractionResult.m_19078_(level.f_46443_);
		}

		return InteractionResult.PASS;
	}

	/**
	 * A null return marks the item as not a custom candle.
	 */
	private static Block getHolderForCandle(Item item) {
		if (item == VietnamDelightModItems.RAGE_CANDLE.get()) {
			return VietnamDelightModBlocks.RAGE_CANDLE_HOLDER.get();
		}
		if (item == VietnamDelightModItems.ARID_CANDLE.get()) {
			return VietnamDelightModBlocks.ARID_CANDLE_HOLDER.get();
		}
		if (item == VietnamDelightModItems.SUNBURST_CANDLE.get()) {
			return VietnamDelightModBlocks.SUNBURST_CANDLE_HOLDER.get();
		}
		return null;
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[] { WATERLOGGED });
	}

	static {
		WATERLOGGED = BlockStateProperties.f_61362_;
		SHAPE = Block.m_49796_(4.9D, 0.0D, 4.9D, 11.1D, 3.0D, 11.1D);
	}
}

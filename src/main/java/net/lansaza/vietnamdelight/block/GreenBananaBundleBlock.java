/*
 * A block that ties itself to a WallBananaFrondBlock directly above it and checks what lies below.
 * When its checks find no qualifying frond above and m_60795_ holds for the state below, it puts
 * Blocks.f_50016_'s default state at its own position and passes its state to
 * FallingBlockEntity.m_201971_. The frond's BLOCKSTATE integer is shared state: m_213898_ writes
 * 4, m_7417_ accepts only 4 as support, and m_6810_ moves a 4 to 5.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;

public class GreenBananaBundleBlock extends Block {

	public GreenBananaBundleBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56751_).m_60978_(2F).m_60977_());
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldBlockstate, boolean moving) {
		BlockPos abovePos = pos.m_7494_();
		BlockPos belowPos = pos.m_7495_();

		BlockState aboveState = world.m_8055_(abovePos);
		BlockState belowState = world.m_8055_(belowPos);

		boolean hasFrondAbove = aboveState.m_60734_() instanceof WallBananaFrondBlock;

		// This check only needs some WallBananaFrondBlock above, whatever its BLOCKSTATE value, so
		// it is looser than the check in m_7417_.
		if (!hasFrondAbove && belowState.m_60795_()) {
			world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
			// The original blockstate parameter is handed over after pos was overwritten, so the
			// entity carries this block's state, not the new one.
			FallingBlockEntity.m_201971_(world, pos, blockstate);
		}

		super.m_6807_(blockstate, world, pos, oldBlockstate, moving);
	}

	@Override
	public BlockState m_7417_(BlockState blockstate, Direction facing, BlockState facingState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
		// The checks run only for a full Level and only when the changed neighbour is the one
		// above; everything else goes straight to super.
		if (world instanceof Level level) {
			if (facing == Direction.UP) {
				BlockPos abovePos = pos.m_7494_();
				BlockPos belowPos = pos.m_7495_();

				BlockState aboveState = level.m_8055_(abovePos);
				BlockState belowState = level.m_8055_(belowPos);

				// The frond must have the BLOCKSTATE property and its value must be exactly 4, so
				// a frond at 5 counts as no support.
				boolean hasStableFrondAbove = aboveState.m_60734_() instanceof WallBananaFrondBlock && aboveState.m_61138_(WallBananaFrondBlock.BLOCKSTATE) && aboveState.m_61143_(WallBananaFrondBlock.BLOCKSTATE) == 4;
				
				if (!hasStableFrondAbove) {
					// Break the flower below
					if (belowState.m_60734_() instanceof BananaFlowerBlock) {
						level.m_46961_(belowPos, true);
					}

					// Falling Logic
					if (level.m_8055_(belowPos).m_60795_()) {
						level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
						FallingBlockEntity.m_201971_(level, pos, blockstate);
					}
				}
			}
		}
		return super.m_7417_(blockstate, facing, facingState, world, pos, neighborPos);
	}

	@Override
	public void m_6810_(BlockState blockstate, Level world, BlockPos pos, BlockState newState, boolean moving) {
		// The BANANA_BUNDLE test covers the swap that m_213898_ makes, so ripening neither moves
		// the frond from 4 to 5 nor plays the sound.
		if (!blockstate.m_60713_(newState.m_60734_()) && !newState.m_60713_(VietnamDelightModBlocks.BANANA_BUNDLE.get())) {
			// Sync Leaf on Destruction
			BlockPos abovePos = pos.m_7494_();
			BlockState aboveState = world.m_8055_(abovePos);
			if (aboveState.m_60734_() instanceof WallBananaFrondBlock && aboveState.m_61138_(WallBananaFrondBlock.BLOCKSTATE) && aboveState.m_61143_(WallBananaFrondBlock.BLOCKSTATE) == 4) {
				world.m_7731_(abovePos, aboveState.m_61124_(WallBananaFrondBlock.BLOCKSTATE, 5), 3);
			}

			// Break Sound
			world.m_5594_(null, pos, SoundEvents.f_11967_, SoundSource.BLOCKS, 1F, 1F);
		}
		super.m_6810_(blockstate, world, pos, newState, moving);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		ItemStack itemstack = player.m_21120_(hand);
		// For Items.f_42784_ the block becomes WAXED_GREEN_BANANA_BUNDLE and the call returns
		// SUCCESS without reaching super.
		if (itemstack.m_41720_() == Items.f_42784_) {
			world.m_7731_(pos, VietnamDelightModBlocks.WAXED_GREEN_BANANA_BUNDLE.get().m_49966_(), 3);
			world.m_5594_(null, pos, SoundEvents.f_144178_, SoundSource.BLOCKS, 1F, 1F);
			world.m_46796_(3003, pos, 0);
			if (!player.m_7500_()) {
				itemstack.m_41774_(1);
			}
			return InteractionResult.SUCCESS;
		}
		return super.m_6227_(blockstate, world, pos, player, hand, hit);
	}

	@Override
	public boolean m_6724_(BlockState blockstate) {
		return true;
	}

	@Override
	public void m_213898_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		if (random.m_188503_(5) == 0) {
			world.m_7731_(pos, VietnamDelightModBlocks.BANANA_BUNDLE.get().m_49966_(), 3);
			// Sync Leaf on Ripening
			BlockPos abovePos = pos.m_7494_();
			BlockState aboveState = world.m_8055_(abovePos);
			if (aboveState.m_60734_() instanceof WallBananaFrondBlock && aboveState.m_61138_(WallBananaFrondBlock.BLOCKSTATE)) {
				// Any current value is replaced with 4, so a frond that m_6810_ earlier moved to 5
				// is set back to 4.
				world.m_7731_(abovePos, aboveState.m_61124_(WallBananaFrondBlock.BLOCKSTATE, 4), 3);
			}
		}
	}
}

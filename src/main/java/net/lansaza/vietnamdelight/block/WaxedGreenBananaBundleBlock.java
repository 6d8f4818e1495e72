/*
 * Falling bundle block that an axe turns back into the green banana bundle. Using any AxeItem on
 * it swaps it for the m_49966_ state of GREEN_BANANA_BUNDLE, plays a sound and fires level event
 * 3004 at that position; any other held item falls through to the parent handler.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;

public class WaxedGreenBananaBundleBlock extends FallingBlock {
	public WaxedGreenBananaBundleBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56751_).m_60978_(2));
	}
	
	/**
	 * Only the held item's class is checked, so any AxeItem or subclass triggers the swap, and
	 * SUCCESS is returned right after.
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		ItemStack item = player.m_21120_(hand);
		
		if (item.m_41720_() instanceof AxeItem) {
			level.m_7731_(pos, VietnamDelightModBlocks.GREEN_BANANA_BUNDLE.get().m_49966_(), 3);
			level.m_5594_(null, pos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1F, 1F);
			level.m_46796_(3004, pos, 0);
			return InteractionResult.SUCCESS;
		}
		
		// Non-axe items get the unchanged FallingBlock behaviour.
		return super.m_6227_(state, level, pos, player, hand, hit);
	}

	/**
	 * Returns 15 for every state and position.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}

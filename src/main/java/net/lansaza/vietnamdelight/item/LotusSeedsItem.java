/*
 * Plants a lotus stem when used on a Blocks.f_220864_ block whose block straight above is
 * Blocks.f_49990_. It sets that upper spot to LOTUS_STEM with BLOCKSTATE 0 and
 * BlockStateProperties.f_61362_ true, plays a sound, and uses one seed unless the player's
 * m_7500_() is true.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.block.LotusStemBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class LotusSeedsItem extends Item {
	public LotusSeedsItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		BlockPos mudPos = context.m_8083_();
		BlockPos above = mudPos.m_7494_();

		// Both checks use the clicked position and the one directly above it, whichever face was
		// clicked, so clicking the side of a qualifying block still plants above it.
		if (world.m_8055_(mudPos).m_60713_(Blocks.f_220864_) && world.m_8055_(above).m_60713_(Blocks.f_49990_)) {
			// With no f_46443_ check, this placement and the sound run on both sides; flag 3 is
			// passed to m_7731_ as in the other placing items.
			world.m_7731_(above, VietnamDelightModBlocks.LOTUS_STEM.get().m_49966_().m_61124_(LotusStemBlock.BLOCKSTATE, 0).m_61124_(BlockStateProperties.f_61362_, true), 3);
			world.m_5594_(null, above, SoundEvents.f_11839_, SoundSource.BLOCKS, 1.0F, 1.0F);

			if (!context.m_43723_().m_7500_()) {
				context.m_43722_().m_41774_(1); // bỏ cost nếu không phải creative
			}

			return InteractionResult.SUCCESS;
		}

		// A target that does not match returns FAIL, rather than the PASS that LanternRopeItem
		// returns for a click it does not handle.
		return InteractionResult.FAIL;
	}
}

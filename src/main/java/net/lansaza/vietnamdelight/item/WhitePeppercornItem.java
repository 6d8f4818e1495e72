/*
 * A light food (nutrition 1, saturation modifier 0.1) that can also be planted by using it on a
 * block. If the clicked block matches the required type and the block above it is empty, a white
 * peppercorn crop is set there and one item is spent. Otherwise the use fails.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.block.WhitePeppercornCropBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

// Eaten, or planted on farmland as a white peppercorn vine, like the green and black peppercorns.
public class WhitePeppercornItem extends Item {
	public WhitePeppercornItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)
				.m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.1f).m_38765_().m_38767_()));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		BlockPos blockPos = context.m_8083_();
		BlockPos placePos = blockPos.m_7494_();
		// Only the clicked block is checked, whatever face was hit, and the crop always goes
		// directly above it.
		if (world.m_8055_(blockPos).m_60713_(Blocks.f_50093_) && world.m_46859_(placePos)) {
			// The crop is placed with BLOCKSTATE 0; flag 3 notifies neighbours and sends the
			// change to clients.
			world.m_7731_(placePos, VietnamDelightModBlocks.WHITE_PEPPERCORN_CROP.get().m_49966_().m_61124_(WhitePeppercornCropBlock.BLOCKSTATE, 0), 3);
			world.m_5594_(null, placePos, SoundEvents.f_11839_, SoundSource.BLOCKS, 1f, 1f);
			// Creative players keep the item; anyone else loses one from the stack used.
			if (!context.m_43723_().m_7500_())
				context.m_43722_().m_41774_(1);
			return InteractionResult.SUCCESS;
		}
		// A wrong block or an occupied space above gives FAIL and changes nothing.
		return InteractionResult.FAIL;
	}
}

/*
 * Declares a block item for the given block that is also edible, with food values 3 and
 * 0.33333334f. Unlike the simple items here, it sets no value through m_41487_.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;

public class CicadasBlockItem extends BlockItem {
	public CicadasBlockItem(Block block) {
		super(block, new Item.Properties().m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.33333334f).m_38766_().m_38767_()));
	}
}

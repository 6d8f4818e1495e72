/*
 * Plants the garlic chives crop when used on a block, but keeps its own item name instead of the
 * crop block's.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Rarity;

public class GarlicChivesItem extends ItemNameBlockItem {
	public GarlicChivesItem() {
		super(VietnamDelightModBlocks.GARLIC_CHIVES_CROP.get(), new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}

/*
 * A plain item with no behaviour of its own, stacking to 64.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BananaBlossomShreddedItem extends Item {
	public BananaBlossomShreddedItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}

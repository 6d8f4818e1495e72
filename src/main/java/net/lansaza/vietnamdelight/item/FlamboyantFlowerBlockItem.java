/*
 * A block item that places the block supplied by its caller and can also be eaten. It gives 1
 * nutrition with a 0.1 saturation modifier, and two extra food-builder flags are set.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;

public class FlamboyantFlowerBlockItem extends BlockItem {
	public FlamboyantFlowerBlockItem(Block block) {
		super(block, new Item.Properties().m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder())
				.m_38760_(1).m_38758_(0.1F).m_38766_().m_38765_().m_38767_()));
	}
}

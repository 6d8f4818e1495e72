/*
 * A bowl food in stacks of 16, with nutrition 5 and saturation modifier 0.7, that returns a bowl
 * after each one is eaten.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class BananaBlossomSaladItem extends Item {
	public BananaBlossomSaladItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON)
				.m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(0.7f).m_38765_().m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack bowl = new ItemStack(Items.f_42399_);
		super.m_5922_(itemstack, world, entity);
		// Eating the last one puts the bowl where the emptied stack was.
		if (itemstack.m_41619_())
			return bowl;
		// Otherwise a non-instabuild player gets the bowl in the inventory, or dropped if it does
		// not fit; other entities get none.
		if (entity instanceof Player player && !player.m_150110_().f_35937_ && !player.m_150109_().m_36054_(bowl))
			player.m_36176_(bowl, false);
		return itemstack;
	}
}

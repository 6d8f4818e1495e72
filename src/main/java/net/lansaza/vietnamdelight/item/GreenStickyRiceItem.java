/*
 * Sticky rice food that stacks to 16. Eating it always grants Farmer's Delight comfort. A
 * container is returned after eating, and the same container stays behind when the item is used in
 * crafting.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.registry.ModEffects;

public class GreenStickyRiceItem extends Item {
	public GreenStickyRiceItem() {
		// The food gives 8 nutrition with a 0.375 saturation modifier. Comfort is applied with
		// probability 1 for 1000 ticks (50 seconds) at amplifier 0, not ambient, with particles
		// hidden.
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON).m_41489_(
				(new FoodProperties.Builder().m_38760_(8).m_38758_(0.375f).effect(
						() -> new MobEffectInstance(ModEffects.COMFORT.get(), 1000, 0, false, false),
						1f).m_38767_())));
	}

	@Override
	public boolean m_41470_() {
		// Crafting-remainder support is turned on, using the container returned by the next
		// method.
		return true;
	}

	@Override
	public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
		return new ItemStack(Items.f_42399_);
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = new ItemStack(Items.f_42399_);
		// The food is consumed and the stack shrunk before the empty check below.
		super.m_5922_(itemstack, world, entity);
		// When the stack is empty after eating, the container becomes the held stack.
		if (itemstack.m_41619_()) {
			return retval;
		} else {
			if (entity instanceof Player sentity) {
				// Creative players get no container. Other players receive it in the inventory, or
				// dropped if there is no room.
				if (!sentity.m_150110_().f_35937_ && !sentity.m_150109_().m_36054_(retval))
					sentity.m_36176_(retval, false);
			}
			return itemstack;
		}
	}
}

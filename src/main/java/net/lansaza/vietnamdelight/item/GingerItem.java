/*
 * Ginger that places the ginger crop block and can be eaten. It gives 1 nutrition and no
 * saturation, and eating it always applies a vanilla effect for 200 ticks, which is 10 seconds, at
 * the default amplifier.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Rarity;

public class GingerItem extends ItemNameBlockItem {
	public GingerItem() {
		super(VietnamDelightModBlocks.GINGERS_CROP.get(),
				new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_((new FoodProperties.Builder())
						.m_38760_(1).m_38758_(0.0f).m_38765_()
						.effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200), 1f).m_38767_()));
	}
}

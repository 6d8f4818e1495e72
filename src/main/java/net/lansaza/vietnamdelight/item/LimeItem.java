/*
 * Defines an edible lime whose m_8105_ returns 16 for every stack. When a player finishes using
 * it, and only where world.f_46443_ is false, the player gets the SOUR effect and a 30% chance of
 * receiving one lime seed along with a sound.
 */
package net.lansaza.vietnamdelight.item;

import java.util.Random;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class LimeItem extends Item {
	public LimeItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)
				.m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.1f).m_38765_().m_38767_()));
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		return 16;
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The base finishing behavior runs first, and its result is returned unchanged.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		// Non-player entities get neither the effect nor a seed.
		if (!world.f_46443_ && entity instanceof Player player) {
			// The SOUR effect lasts 60 ticks at amplifier 0, with both trailing MobEffectInstance
			// flags false. It is applied on every finish, not only when a seed drops.
			player.m_7292_(new MobEffectInstance(VietnamDelightModMobEffects.SOUR.get(), 60, 0, false, false));
			// A new Random is made on each call. nextFloat lies in [0,1), so for example 0.29
			// drops a seed while 0.3 or above does not.
			if (new Random().nextFloat() < 0.3f) {
				player.m_36176_(new ItemStack(VietnamDelightModItems.LIME_SEEDS.get()), false);
				world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12098_, SoundSource.PLAYERS, 0.5f, 1.0f);
			}
		}
		return retval;
	}
}

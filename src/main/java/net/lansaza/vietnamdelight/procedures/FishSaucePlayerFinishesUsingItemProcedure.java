/*
 * Gives a living entity the mod's SALTY effect at amplifier 1 for 60 ticks (3 seconds), when
 * m_5776_ is false. The two false flags make it non-ambient and hide its particles.
 * SaltyHealCancelProcedure blocks healing while the effect lasts.
 */
package net.lansaza.vietnamdelight.procedures;

import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class FishSaucePlayerFinishesUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity
					.m_7292_(new MobEffectInstance(VietnamDelightModMobEffects.SALTY.get(), 60, 1, false, false));
	}
}

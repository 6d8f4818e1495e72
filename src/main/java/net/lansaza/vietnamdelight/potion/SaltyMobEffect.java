package net.lansaza.vietnamdelight.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

// A marker: while it lasts, SaltyHealCancelProcedure cancels healing and SaltyOverlayRenderer draws salty hearts.
public class SaltyMobEffect extends MobEffect {
	public SaltyMobEffect() {
		super(MobEffectCategory.HARMFUL, 0xE8E8E8);
	}
}

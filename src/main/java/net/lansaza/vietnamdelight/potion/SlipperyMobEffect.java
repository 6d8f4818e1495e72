package net.lansaza.vietnamdelight.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

// A marker effect; it does nothing by itself.
public class SlipperyMobEffect extends MobEffect {
	public SlipperyMobEffect() {
		super(MobEffectCategory.HARMFUL, 0xF2D64B);
	}
}

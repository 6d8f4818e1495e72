package net.lansaza.vietnamdelight.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

// A marker effect of sour food (lime, green kumquat, tamarind); it does nothing by itself.
public class SourMobEffect extends MobEffect {
	public SourMobEffect() {
		super(MobEffectCategory.NEUTRAL, 0xB5D334);
	}
}

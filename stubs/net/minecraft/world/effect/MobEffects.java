// Stand-in for net.minecraft.world.effect.MobEffects (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffects {
    /**
     * These effects carry no attribute modifiers and the stub effect does nothing per tick, so
     * speed, haste, regeneration and the rest change nothing, unlike the game.
     */
    public static final MobEffect f_19596_ = register("speed", MobEffectCategory.BENEFICIAL, 3402751); // MOVEMENT_SPEED
    public static final MobEffect f_19598_ = register("haste", MobEffectCategory.BENEFICIAL, 14270531); // DIG_SPEED
    public static final MobEffect f_19604_ = register("nausea", MobEffectCategory.HARMFUL, 5578058); // CONFUSION
    public static final MobEffect f_19605_ = register("regeneration", MobEffectCategory.BENEFICIAL, 13458603); // REGENERATION
    public static final MobEffect f_19606_ = register("resistance", MobEffectCategory.BENEFICIAL, 9520880); // DAMAGE_RESISTANCE
    public static final MobEffect f_19607_ = register("fire_resistance", MobEffectCategory.BENEFICIAL, 14981690); // FIRE_RESISTANCE
    public static final MobEffect f_19611_ = register("night_vision", MobEffectCategory.BENEFICIAL, 2039713); // NIGHT_VISION
    public static final MobEffect f_19617_ = register("absorption", MobEffectCategory.BENEFICIAL, 2445989); // ABSORPTION
    public static final MobEffect f_19621_ = register("luck", MobEffectCategory.BENEFICIAL, 3381504); // LUCK
    public static final MobEffect f_19591_ = register("slow_falling", MobEffectCategory.BENEFICIAL, 15978425); // SLOW_FALLING

    private static MobEffect register(String id, MobEffectCategory category, int color) {
        return Registry.m_122961_(BuiltInRegistries.f_256974_, id, new MobEffect(category, color));
    }
}

/*
 * Registers four custom status effects in the vietnam_delight namespace through a deferred
 * registry, each built by its own effect class when registration runs.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.potion.SaltyMobEffect;
import net.lansaza.vietnamdelight.potion.SlipperyMobEffect;
import net.lansaza.vietnamdelight.potion.SmellMobEffect;
import net.lansaza.vietnamdelight.potion.SourMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VietnamDelightModMobEffects {
	/**
	 * This must be attached to the mod event bus before registration; calling get() on SOUR,
	 * SMELL, SLIPPERY or SALTY before that point fails because the entries do not yet exist.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "vietnam_delight");
	public static final RegistryObject<MobEffect> SOUR = REGISTRY.register("sour", () -> new SourMobEffect());
	public static final RegistryObject<MobEffect> SMELL = REGISTRY.register("smell", () -> new SmellMobEffect());
	public static final RegistryObject<MobEffect> SLIPPERY = REGISTRY.register("slippery", () -> new SlipperyMobEffect());
	public static final RegistryObject<MobEffect> SALTY = REGISTRY.register("salty", () -> new SaltyMobEffect());
}

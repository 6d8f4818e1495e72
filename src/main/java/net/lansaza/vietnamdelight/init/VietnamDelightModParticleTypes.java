/*
 * Declares the mod's particle types in a deferred registry under vietnam_delight. Each entry is a
 * SimpleParticleType, which carries no extra parameters, so spawning one needs only the type.
 * VietnamDelightModParticles binds each of these types to a client-side provider, so a type added
 * here also needs a line there.
 */
package net.lansaza.vietnamdelight.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VietnamDelightModParticleTypes {
	/**
	 * This must be attached to the mod event bus, because the get() calls in
	 * VietnamDelightModParticles only work after this registry has run.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "vietnam_delight");
	/**
	 * The constructor argument is the override-limiter flag, and only SKY_LANTERN_FLASH and
	 * CHUCMUNGPARTICLE pass true. That lets those two skip the client's usual particle-limiting
	 * checks when spawned.
	 */
	public static final RegistryObject<SimpleParticleType> SKY_LANTERN_FLASH = REGISTRY.register("sky_lantern_flash", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LANTERN_CLOUD = REGISTRY.register("lantern_cloud", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BANYAN_LEAF = REGISTRY.register("banyan_leaf", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FLAMBOYANT_PETAL = REGISTRY.register("flamboyant_petal", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GOLDEN_FLAMBOYANT_PETAL = REGISTRY.register("golden_flamboyant_petal", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> JADE_DROP = REGISTRY.register("jade_drop", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> CHUCMUNGPARTICLE = REGISTRY.register("chucmungparticle", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> STEAM = REGISTRY.register("steam", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> DURIAN_LEAF = REGISTRY.register("durian_leaf", () -> new SimpleParticleType(false));
	/**
	 * The four coloured bougainvillea types and LEAF_BOUGAINVILLEA_PARTICLE are separate ids, so
	 * each loads its own sprite set even though they share one provider class.
	 */
	public static final RegistryObject<SimpleParticleType> ORANGE_BOUGAINVILLEA_PARTICLE = REGISTRY.register("orange_bougainvillea_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PINK_BOUGAINVILLEA_PARTICLE = REGISTRY.register("pink_bougainvillea_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WHITE_BOUGAINVILLEA_PARTICLE = REGISTRY.register("white_bougainvillea_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LEAF_BOUGAINVILLEA_PARTICLE = REGISTRY.register("leaf_bougainvillea_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> RED_BOUGAINVILLEA_PARTICLE = REGISTRY.register("red_bougainvillea_particle", () -> new SimpleParticleType(false));
	/**
	 * Although this is a flamboyant leaf, VietnamDelightModParticles draws it with the
	 * bougainvillea petal provider, not with a class of its own.
	 */
	public static final RegistryObject<SimpleParticleType> FLAMBOYANT_LEAF = REGISTRY.register("flamboyant_leaf", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FLIES = REGISTRY.register("flies", () -> new SimpleParticleType(false));
}

/*
 * Connects each particle type from VietnamDelightModParticleTypes to a client-side provider during
 * Forge's particle provider event. registerSpriteSet gives the provider the sprite set loaded for
 * that type's id, so several types can reuse one provider class and still show different textures.
 * All sixteen types declared there appear here exactly once.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.client.particle.BanyanLeafParticle;
import net.lansaza.vietnamdelight.client.particle.BougainvilleaPetalParticle;
import net.lansaza.vietnamdelight.client.particle.ChucmungparticleParticle;
import net.lansaza.vietnamdelight.client.particle.DurianLeafParticle;
import net.lansaza.vietnamdelight.client.particle.FlamboyantPetalParticle;
import net.lansaza.vietnamdelight.client.particle.FliesParticle;
import net.lansaza.vietnamdelight.client.particle.GoldenFlamboyantPetalParticle;
import net.lansaza.vietnamdelight.client.particle.JadeDropParticle;
import net.lansaza.vietnamdelight.client.particle.LanternCloudParticle;
import net.lansaza.vietnamdelight.client.particle.SkyLanternFlashParticle;
import net.lansaza.vietnamdelight.client.particle.SteamParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Because this subscribes only on the client dist, the particle classes it references are wired up
 * only on the client.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VietnamDelightModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Each ::provider reference is a factory that takes the SpriteSet and returns the
		// ParticleProvider, and the event calls it once the sprites are available.
		event.registerSpriteSet(VietnamDelightModParticleTypes.SKY_LANTERN_FLASH.get(), SkyLanternFlashParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.LANTERN_CLOUD.get(), LanternCloudParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.BANYAN_LEAF.get(), BanyanLeafParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.FLAMBOYANT_PETAL.get(), FlamboyantPetalParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.GOLDEN_FLAMBOYANT_PETAL.get(), GoldenFlamboyantPetalParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.JADE_DROP.get(), JadeDropParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.CHUCMUNGPARTICLE.get(), ChucmungparticleParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.STEAM.get(), SteamParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.DURIAN_LEAF.get(), DurianLeafParticle::provider);
		// Six types share BougainvilleaPetalParticle::provider: the five bougainvillea ones and
		// FLAMBOYANT_LEAF. They differ only in the sprite set each id loads, so a change to that
		// class affects all six.
		event.registerSpriteSet(VietnamDelightModParticleTypes.ORANGE_BOUGAINVILLEA_PARTICLE.get(), BougainvilleaPetalParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.PINK_BOUGAINVILLEA_PARTICLE.get(), BougainvilleaPetalParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.WHITE_BOUGAINVILLEA_PARTICLE.get(), BougainvilleaPetalParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get(), BougainvilleaPetalParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.RED_BOUGAINVILLEA_PARTICLE.get(), BougainvilleaPetalParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.FLAMBOYANT_LEAF.get(), BougainvilleaPetalParticle::provider);
		event.registerSpriteSet(VietnamDelightModParticleTypes.FLIES.get(), FliesParticle::provider);
	}
}

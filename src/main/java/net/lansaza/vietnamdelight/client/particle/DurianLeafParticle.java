/*
 * Durian leaf particles reuse the bougainvillea petal particle unchanged; only the factory
 * differs, so a particle type bound to this provider spawns this class.
 */
package net.lansaza.vietnamdelight.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// A falling durian leaf: it drifts and tumbles, lands flat or floats on water, then fades, as the bougainvillea petal does.
@OnlyIn(Dist.CLIENT)
public class DurianLeafParticle extends BougainvilleaPetalParticle {
    /**
     * Returns a provider subclass whose create method builds a DurianLeafParticle; the sprite set
     * given here is captured and handed to every particle it makes.
     */
    public static BougainvilleaPetalParticleProvider provider(SpriteSet spriteSet) {
        return new BougainvilleaPetalParticleProvider(spriteSet) {
            @Override
            public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double vx, double vy, double vz) {
                return new DurianLeafParticle(level, x, y, z, vx, vy, vz, spriteSet);
            }
        };
    }

    /**
     * Adds nothing to the parent: size, motion and sprite all come from
     * BougainvilleaPetalParticle.
     */
    protected DurianLeafParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(level, x, y, z, vx, vy, vz, spriteSet);
    }
}

package net.lansaza.vietnamdelight.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// A falling red flamboyant petal, small like the golden one: it drifts and tumbles, lands flat or floats on water, then fades, as the bougainvillea petal does.
@OnlyIn(Dist.CLIENT)
public class FlamboyantPetalParticle extends BougainvilleaPetalParticle {
    public static BougainvilleaPetalParticleProvider provider(SpriteSet spriteSet) {
        return new BougainvilleaPetalParticleProvider(spriteSet) {
            @Override
            public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double vx, double vy, double vz) {
                return new FlamboyantPetalParticle(level, x, y, z, vx, vy, vz, spriteSet);
            }
        };
    }

    protected FlamboyantPetalParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(level, x, y, z, vx, vy, vz, spriteSet);
        this.f_107663_ = (0.10f + this.f_107223_.m_188501_() * 0.10f) * 0.7f;
    }
}

/*
 * A very short, full-bright flash particle. Over a three-tick lifetime its alpha follows a
 * fade-in, hold and fade-out curve while its size grows from 0.5 toward 1.5. The provider passes
 * its sprite set to each particle. The constructor takes the caller's velocity, although the
 * parent constructor is called without one.
 */
package net.lansaza.vietnamdelight.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SkyLanternFlashParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static SkyLanternFlashParticleProvider provider(SpriteSet spriteSet) {
        return new SkyLanternFlashParticleProvider(spriteSet);
    }

    public static class SkyLanternFlashParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public SkyLanternFlashParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                               double xSpeed, double ySpeed, double zSpeed) {
            return new SkyLanternFlashParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected SkyLanternFlashParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        // The super call takes no velocity, so motion comes only from the three assignments below.
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2F, 0.2F);
        // With a lifetime of 3, lifeFrac after the parent tick is 1/3 or 2/3 (both in the hold
        // band, so alpha is 1) or 1.0, where the fade-out gives 0.
        this.f_107225_ = 3;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;

        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;

        // Alpha starts at 0, so nothing shows until the first tick sets a value.
        this.f_107230_ = 0.0F;
        this.f_107663_ = 0.5F;

        this.m_108335_(spriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // Fade in, hold, then fade out
        float lifeFrac = (float)this.f_107224_ / (float)this.f_107225_;
        // Each band is linear. For example, a lifeFrac of 0.15 gives alpha 0.5, and 0.85 gives 1 -
        // 0.15/0.3 = 0.5.
        if (lifeFrac < 0.3F) {
            // Fade in
            this.f_107230_ = lifeFrac / 0.3F;
        } else if (lifeFrac > 0.7F) {
            // Fade out
            this.f_107230_ = 1.0F - ((lifeFrac - 0.7F) / 0.3F);
        } else {
            this.f_107230_ = 1.0F;
        }

        // Flicker effect
        if (this.f_107224_ % 4 == 0) {
            // On ages that are multiples of 4, the value from the curve is cut to 60 percent.
            this.f_107230_ *= 0.6F;
        }

        // Grow slightly
        this.f_107663_ = 0.5F + lifeFrac * 1.0F;
    }

    /**
     * The returned value ignores partialTick and the light level at the particle's position, so
     * the flash looks the same in darkness and in daylight.
     */
    @Override
    public int m_6355_(float partialTick) {
        return 0xF000F0; // Full brightness
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }


    /**
     * This is not marked as an override and returns a fixed 128.
     */
    protected int getRenderDistance() {
        return 128; // 128 blocks
    }

}

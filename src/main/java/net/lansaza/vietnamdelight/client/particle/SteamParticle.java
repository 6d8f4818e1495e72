/*
 * A rising steam puff. The constructor rolls a lifetime of 40 to 59 ticks, a small random sideways
 * drift, an upward speed, an opacity and a near-white tint. Each tick then cycles the sprite
 * frames, grows the puff, fades it over the last 30 percent of its life and slows its motion. The
 * initial opacity is stored so the fade can scale from it. All updates stop once f_107220_ is set.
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
public class SteamParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    /**
     * Kept so the fade runs from this particle's own starting opacity down to zero.
     */
    private final float initialAlpha;

    public static SteamParticleProvider provider(SpriteSet spriteSet) {
        return new SteamParticleProvider(spriteSet);
    }

    public static class SteamParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public SteamParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                               double xSpeed, double ySpeed, double zSpeed) {
            return new SteamParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected SteamParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        // Set particle properties
        this.m_107250_(0.15F, 0.15F);
        this.f_107663_ = 0.15F;  // Start small
        // m_188503_(20) gives 0 to 19, so the lifetime falls between 40 and 59.
        this.f_107225_ = 40 + this.f_107223_.m_188503_(20);
        this.f_107226_ = -0.01F;  // Slight upward drift
        this.f_107219_ = false;

        // Random velocity with slight horizontal spread
        this.f_107215_ = (this.f_107223_.m_188500_() - 0.5D) * 0.02D;
        // The upward speed falls between 0.03 and 0.05.
        this.f_107216_ = 0.03D + this.f_107223_.m_188500_() * 0.02D;  // Upward motion
        this.f_107217_ = (this.f_107223_.m_188500_() - 0.5D) * 0.02D;

        // Starting opacity
        this.initialAlpha = 0.6F + this.f_107223_.m_188501_() * 0.2F;
        this.f_107230_ = initialAlpha;

        // Slightly randomize color
        this.f_107227_ = 0.9F + this.f_107223_.m_188501_() * 0.1F;
        this.f_107228_ = 0.9F + this.f_107223_.m_188501_() * 0.1F;
        this.f_107229_ = 0.9F + this.f_107223_.m_188501_() * 0.1F;

        // This sets the first sprite. From the first tick on, the frame is chosen directly from
        // the age.
        this.m_108339_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }


    @Override
    public void m_5989_() {
        super.m_5989_();

        // The per-tick updates are skipped once the parent tick has set f_107220_.
        if (!this.f_107220_) {
            // The frame index advances every 3 ticks and cycles through 1 to 12. For example, ages
            // 0 to 2 give 1, age 33 gives 12, and age 36 wraps back to 1.
            this.m_108337_(this.spriteSet.m_5819_(1 + (f_107224_ / 3) % 12, 12));

            // Expand as it rises
            float agePercent = (float)this.f_107224_ / (float)this.f_107225_;
            // The size grows from 0.15 to 0.40. Halfway through its life the puff is 0.275.
            this.f_107663_ = 0.15F + agePercent * 0.25F;

            // Fade out
            if (agePercent > 0.7F) {
                // For example, with a lifetime of 50 at age 45, agePercent is 0.9 and fadeProgress
                // is 0.667, so an initialAlpha of 0.7 falls to about 0.233.
                float fadeProgress = (agePercent - 0.7F) / 0.3F;
                this.f_107230_ = initialAlpha * (1.0F - fadeProgress);
            }

            // Slow down
            this.f_107216_ *= 0.98D;
            this.f_107215_ *= 0.95D;
            this.f_107217_ *= 0.95D;
        }
    }
}

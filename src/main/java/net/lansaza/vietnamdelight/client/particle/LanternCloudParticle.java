/*
 * A client-only particle that starts at the position and velocity it is given, with a random size,
 * and fades and shrinks in a straight line until it removes itself. The nested provider builds
 * each instance and passes on the sprite set it was made with, so every particle from one provider
 * draws from the same sprites.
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
public class LanternCloudParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    /**
     * Set once in the constructor to a value from 0.5 to 1.0, so each particle shrinks from its
     * own starting size.
     */
    private final float initialScale;

    /**
     * Each call makes a new provider bound to the given sprite set.
     */
    public static LanternCloudParticleProvider provider(SpriteSet spriteSet) {
        return new LanternCloudParticleProvider(spriteSet);
    }

    public static class LanternCloudParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public LanternCloudParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                               double xSpeed, double ySpeed, double zSpeed) {
            return new LanternCloudParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected LanternCloudParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z, vx, vy, vz);
        this.spriteSet = spriteSet;

        // Set particle properties
        this.m_107250_(0.2F, 0.2F);
        // With a lifetime of 80, the alpha of 1 - age/80 first drops to 0.01 or below when
        // f_107224_ reaches 80. At age 79 it is still 0.0125, and at age 40 it is 0.5.
        this.f_107225_ = 80;
        this.f_107226_ = 0.0F; // No gravity
        this.f_107219_ = false;

        // The velocity is set again from the raw arguments after the super call, so the particle
        // moves at exactly the requested speed whatever the parent constructor did with it.
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;

        // The sprite is chosen only here and the tick never changes it, so each particle keeps one
        // image for its whole life.
        this.m_108335_(spriteSet);

        // For example, a random float of 0.4 gives 0.5 + 0.2 = 0.7.
        this.initialScale = 0.5F + this.f_107223_.m_188501_() * 0.5F;
        this.f_107663_ = this.initialScale;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // This is read after the parent tick has advanced f_107224_. At age 20 the ratio is 0.25,
        // so alpha is 0.75 and the size is 0.75 of initialScale.
        float lifeRatio = (float)this.f_107224_ / (float)this.f_107225_;

        // Fade out linearly over the lifetime
        this.f_107230_ = 1.0F - lifeRatio;

        // Shrink as it fades
        this.f_107663_ = this.initialScale * (1.0F - lifeRatio);

        // The particle removes itself once it is almost invisible, rather than waiting for the
        // parent's lifetime check.
        if (this.f_107230_ <= 0.01F) {
            this.m_107274_();
        }
    }

    protected int getRenderDistance() {
        return 128;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }
}

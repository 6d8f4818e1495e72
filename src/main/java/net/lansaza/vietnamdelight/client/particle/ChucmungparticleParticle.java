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
public class ChucmungparticleParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    /**
     * Reference value for the fade, so it does not compound the spark boost into the base.
     */
    private final float initialAlpha;
    private float baseQuadSize;
    
    public static ChucmungparticleParticleProvider provider(SpriteSet spriteSet) {
        return new ChucmungparticleParticleProvider(spriteSet);
    }

    public static class ChucmungparticleParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;
        
        public ChucmungparticleParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, 
                          double x, double y, double z, 
                          double xSpeed, double ySpeed, double zSpeed) {
            return new ChucmungparticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected ChucmungparticleParticle(ClientLevel world, double x, double y, double z, 
                                double xSpeed, double ySpeed, double zSpeed,
                                SpriteSet spriteSet) {
        super(world, x, y, z);
        
        this.spriteSet = spriteSet;
        
        // Small bounding box
        this.m_107250_(0.2f, 0.2f);
        
        // Lifetime in ticks
        this.f_107225_ = 200;
        
        // No gravity so it stays in the air
        this.f_107226_ = 0.0f;
        
        // No block collision
        this.f_107219_ = false;
        
        // Use the given velocity unchanged
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        
        // Slight color variation on green and blue
        float colorVariation = (float)(Math.random() * 0.2);
        this.f_107227_ = 1.0f;                        // Red
        this.f_107228_ = 0.1f + colorVariation;       // Green
        this.f_107229_ = 0.4f + colorVariation;       // Blue
        
        // Very high opacity for maximum visibility
        this.f_107230_ = 0.95f;
        this.initialAlpha = 0.95f;
        
        // Randomized base size
        this.baseQuadSize = 0.35f + (float)(Math.random() * 0.15);
        // baseQuadSize is 0.35 to 0.5. It is kept separate so the spark pulse can scale from it
        // without drifting.
        this.f_107663_ = this.baseQuadSize;
        
        // Set sprite
        this.m_108339_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        // Override lighting to ensure particle is always fully lit and visible
        // regardless of surrounding light conditions
        return 0xF000F0; // Maximum possible light values (15,15) - completely bright
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }
    
    @Override
    public void m_5989_() {
        super.m_5989_();
        
        // Pick the sprite frame for the current age
        this.m_108339_(this.spriteSet);
        
        // Gradual fade out in the last 10% of lifetime
        float lifeProgress = (float)this.f_107224_ / this.f_107225_;
        // With a lifetime of 200, the fade covers ticks 180 to 200. It removes only 70%: at 190
        // alpha is 0.95 × 0.65 ≈ 0.62, and at the end 0.285.
        if (lifeProgress > 0.9f) {
            float fadeProgress = (lifeProgress - 0.9f) / 0.1f;
            this.f_107230_ = this.initialAlpha * (1.0f - fadeProgress * 0.7f);
        }
        
        // Add a subtle spark pulse while keeping particle footprint small
        int sparkCycle = this.f_107224_ % 30;
        // In each 30-tick cycle: ticks 0 to 2 are 1.25× size with alpha up 15% (capped at 1),
        // ticks 3 to 5 are base size, and the rest are 0.95×.
        if (sparkCycle < 3) {
            this.f_107663_ = this.baseQuadSize * 1.25f;
            this.f_107230_ = Math.min(1.0f, this.f_107230_ * 1.15f);
        } else if (sparkCycle < 6) {
            this.f_107663_ = this.baseQuadSize;
        } else {
            this.f_107663_ = this.baseQuadSize * 0.95f;
        }
        
        // Apply resistance to slow down the particle after being blown
        if (Math.abs(this.f_107215_) > 0.001 || 
            Math.abs(this.f_107216_) > 0.001 || 
            Math.abs(this.f_107217_) > 0.001) {
            
            // Gradually reduce velocity to create natural movement
            this.f_107215_ *= 0.92;
            // Each component keeps 92% per tick. A speed of 0.1 drops below 0.001 after about 56
            // ticks.
            this.f_107216_ *= 0.92;
            this.f_107217_ *= 0.92;
            
            // If velocity gets very low, stop completely
            if (Math.abs(this.f_107215_) < 0.001) this.f_107215_ = 0;
            if (Math.abs(this.f_107216_) < 0.001) this.f_107216_ = 0;
            if (Math.abs(this.f_107217_) < 0.001) this.f_107217_ = 0;
        }
    }
}

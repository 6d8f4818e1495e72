/*
 * A droplet that falls under gravity, slows and bounces on contact, and once slow enough lies flat
 * on the ground for a fixed time before fading out. m_5989_ has two phases split by isLanded.
 * Airborne ticks apply gravity, jitter, damping and the age limit, then test for landing after the
 * move. Landed ticks freeze the position and count groundTicks up to MAX_GROUND_TICKS. m_5744_
 * reads the same flag to switch from a camera-facing, rolling quad to a flat quad with a fixed
 * yaw.
 */
package net.lansaza.vietnamdelight.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@OnlyIn(Dist.CLIENT)
public class JadeDropParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    /**
     * Roll change per tick, between -0.1 and 0.1 radians, fixed at spawn.
     */
    private final float rotSpeed;
    
    // Persistent state after landing
    private boolean isLanded = false;
    /**
     * landingAngle is the yaw of the flat quad, picked once on landing; groundTicks counts landed
     * ticks only.
     */
    private float landingAngle = 0.0f;
    private int groundTicks = 0;
    private static final int MAX_GROUND_TICKS = 100; // 5 seconds at 20 TPS
    private static final int FADE_START_TICKS = 60; // Start fading after 3 seconds
    
    public static JadeDropParticleProvider provider(SpriteSet spriteSet) {
        return new JadeDropParticleProvider(spriteSet);
    }

    public static class JadeDropParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public JadeDropParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new JadeDropParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected JadeDropParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        
        // Small size for 2D effect
        this.m_107250_(0.01f, 0.01f);
        // 60 to 139 ticks. This limit applies only while airborne, because landed ticks return
        // before the age check.
        this.f_107225_ = this.f_107223_.m_188503_(80) + 60; // 3-7 seconds
        this.f_107226_ = 0.04f; // Gravity
        this.f_107219_ = true;
        
        // Horizontal start speed is within 0.05 either way; the vx, vy and vz passed in are not
        // used.
        this.f_107215_ = (this.f_107223_.m_188500_() - 0.5) * 0.1;
        this.f_107216_ = -0.05; // Initial fall speed
        this.f_107217_ = (this.f_107223_.m_188500_() - 0.5) * 0.1;
        this.rotSpeed = (float) Math.random() * 0.2f - 0.1f;
        this.f_107231_ = (float) (Math.random() * Math.PI * 2);
        // Setting the previous roll equal to the current one keeps the first frame from
        // interpolating from zero.
        this.f_107204_ = this.f_107231_;
        
        this.f_107230_ = 0.8f;
        this.m_108335_(spriteSet); // Set initial sprite
    }
    
    @Override
    public void m_5989_() {
        // While landed, the position is frozen every tick by copying it into the previous
        // coordinates and zeroing velocity, and the age counter no longer advances.
        if (this.isLanded) {
            this.f_107209_ = this.f_107212_;
            this.f_107210_ = this.f_107213_;
            this.f_107211_ = this.f_107214_;
            this.f_107215_ = 0;
            this.f_107216_ = 0;
            this.f_107217_ = 0;
            
            // Count ground ticks
            this.groundTicks++;
            
            // Start fading after FADE_START_TICKS
            if (this.groundTicks >= FADE_START_TICKS) {
                // The fade runs over the last 40 ticks, starting from alpha 0.8. groundTicks 80
                // gives progress 0.5 and alpha 0.4, and 100 gives 0 on the same tick the particle
                // is removed.
                float fadeProgress = (float)(this.groundTicks - FADE_START_TICKS) / (float)(MAX_GROUND_TICKS - FADE_START_TICKS);
                this.f_107230_ = Math.max(0.0f, 0.8f * (1.0f - fadeProgress));
            }
            
            // Remove particle after MAX_GROUND_TICKS
            if (this.groundTicks >= MAX_GROUND_TICKS) {
                this.m_107274_();
            }
            return;
        }
        
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        // Vertical speed is never damped, so it grows by the gravity value each tick. Starting at
        // -0.05, it is -0.09 after one tick and -0.13 after two.
        this.f_107216_ -= this.f_107226_;

        // Tiny horizontal jitter of up to 0.001, then 2% damping per tick.
        this.f_107215_ += (this.f_107223_.m_188500_() - 0.5) * 0.002;
        this.f_107217_ += (this.f_107223_.m_188500_() - 0.5) * 0.002;

        this.f_107215_ *= 0.98;
        this.f_107217_ *= 0.98;
        
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

        // The previous roll is saved before advancing, so m_5744_ can interpolate between the two.
        this.f_107204_ = this.f_107231_;
        this.f_107231_ += this.rotSpeed;
        // On contact, horizontal speed loses 30%. Landing needs all three components under 0.015.
        // Otherwise the drop rebounds upward with 30% of its vertical speed, and gravity is
        // weakened by 2% for later ticks.
        if (this.f_107218_) {
            this.f_107215_ *= 0.7;
            this.f_107217_ *= 0.7;
            
            // Stop completely when slow enough
            if (Math.abs(this.f_107215_) < 0.015 && Math.abs(this.f_107217_) < 0.015 && Math.abs(this.f_107216_) < 0.015) {
                // Stop and lay flat
                this.isLanded = true;
                this.landingAngle = (float)(Math.random() * Math.PI * 2);
                // Move up slightly to prevent clipping
                this.f_107213_ += 0.015;
                // Update previous positions to prevent interpolation from causing drift
                this.f_107210_ = this.f_107213_;
                this.f_107209_ = this.f_107212_;
                this.f_107211_ = this.f_107214_;
                // Ensure velocities are fully zeroed
                this.f_107215_ = 0;
                this.f_107216_ = 0;
                this.f_107217_ = 0;
                // Zero out gravity for landed particles
                this.f_107226_ = 0;
                // Returning here skips m_108339_, so the sprite stays as it was at landing.
                return; // Skip the sprite update once landed
            }
            
            this.f_107216_ = Math.abs(this.f_107216_) * 0.3;
            this.f_107226_ *= 0.98f; 
        }
        
        this.m_108339_(this.spriteSet);
    }
    
    @Override
    public void m_5744_(com.mojang.blaze3d.vertex.VertexConsumer pBuffer, net.minecraft.client.Camera pRenderInfo, float pPartialTicks) {
        Vec3 cameraPos = pRenderInfo.m_90583_();
        float x, y, z;
        
        if (this.isLanded) {
            // Static position when landed (no interpolation to avoid drift)
            x = (float) (this.f_107212_ - cameraPos.m_7096_());
            y = (float) (this.f_107213_ - cameraPos.m_7098_());
            z = (float) (this.f_107214_ - cameraPos.m_7094_());
        } else {
            // Normal interpolation when moving
            x = (float) (net.minecraft.util.Mth.m_14139_(pPartialTicks, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
            y = (float) (net.minecraft.util.Mth.m_14139_(pPartialTicks, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
            z = (float) (net.minecraft.util.Mth.m_14139_(pPartialTicks, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());
        }
        
        org.joml.Quaternionf quaternion;
        
        // The flat quad ignores camera orientation: it takes the yaw landingAngle, then a quarter
        // turn about X lays it horizontal.
        if (this.isLanded) {
            // When landed: lay flat on the ground
            quaternion = new org.joml.Quaternionf()
                    .rotationY(this.landingAngle)
                    .rotateX((float)Math.PI / 2f); // Lay flat - rotate 90 degrees
        } else {
            // Normal airborne rendering
            quaternion = new org.joml.Quaternionf(pRenderInfo.m_253121_());
            // The interpolated roll is added on top of the copied camera rotation.
            if (this.f_107231_ != 0.0F) {
                quaternion.rotateZ(net.minecraft.util.Mth.m_14179_(pPartialTicks, this.f_107204_, this.f_107231_));
            }
        }

        org.joml.Vector3f[] vertices = new org.joml.Vector3f[]{
                new org.joml.Vector3f(-1.0F, -1.0F, 0.0F),
                new org.joml.Vector3f(-1.0F, 1.0F, 0.0F),
                new org.joml.Vector3f(1.0F, 1.0F, 0.0F),
                new org.joml.Vector3f(1.0F, -1.0F, 0.0F)
        };

        float size = this.m_5902_(pPartialTicks);
        
        // Each corner is rotated, scaled by the current size and moved to the camera-relative
        // position.
        for(int i = 0; i < 4; i++) {
            org.joml.Vector3f vertex = vertices[i];
            vertex.rotate(quaternion);
            vertex.mul(size);
            vertex.add(x, y, z);
        }

        float u0 = this.m_5970_();
        float u1 = this.m_5952_();
        float v0 = this.m_5951_();
        float v1 = this.m_5950_();
        
        // Every vertex gets the constant light from m_6355_ and the current colour and alpha. The
        // texture corners (u1,v1), (u1,v0), (u0,v0) and (u0,v1) follow the vertex order above.
        int light = this.m_6355_(pPartialTicks);
        pBuffer.m_5483_(vertices[0].x(), vertices[0].y(), vertices[0].z()).m_7421_(u1, v1).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        pBuffer.m_5483_(vertices[1].x(), vertices[1].y(), vertices[1].z()).m_7421_(u1, v0).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        pBuffer.m_5483_(vertices[2].x(), vertices[2].y(), vertices[2].z()).m_7421_(u0, v0).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        pBuffer.m_5483_(vertices[3].x(), vertices[3].y(), vertices[3].z()).m_7421_(u0, v1).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
    }
    
    @Override
    protected int m_6355_(float pPartialTick) {
        return 15728880; // Full brightness
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }
}

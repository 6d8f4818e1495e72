/*
 * Simulates and draws one petal as a freely rotating textured quad that switches between four
 * modes: airborne, sliding, landed and floating on water. The tick method checks the isLanded,
 * isFloatingOnWater and isSliding flags in that order, and only the airborne path runs wind,
 * gravity and tumbling. settleOnGround and landOnWater are the only methods that enter the final
 * landed and floating modes. getWaterSurfaceNear is called before and after each airborne move, so
 * a falling petal can start floating without first touching ground. Rendering reads the same
 * angles and landingYaw through getRotation and emits the quad in both windings.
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
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Petal quad:
 * 1) Falls slowly with gentle wind drift + small orientation wobble.
 * 2) On ground: lies flat, may slide briefly, then stays still and fades out.
 * 3) On water: floats flat with a slight pitch/roll wobble, drifts with the current and fades out.
 */
@OnlyIn(Dist.CLIENT)
public class BougainvilleaPetalParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    /**
     * Target horizontal drift that the airborne velocity eases toward; it is re-nudged every 18
     * ticks of age and kept within ±0.04.
     */
    private double windX;
    private double windZ;
    /**
     * Random per-particle offset added to every sine and cosine wobble, so neighbouring petals do
     * not oscillate in step.
     */
    private final float phase;

    /**
     * Each o-prefixed angle holds the previous tick's value, so getRotation can interpolate the
     * airborne orientation between ticks.
     */
    private float pitch;   private float oPitch;
    private float yaw;     private float oYaw;
    private float roll;    private float oRoll;
    private float rotSpeedPitch;
    private float rotSpeedYaw;
    private float rotSpeedRoll;

    /**
     * tumbleCooldown counts airborne ticks until the next tumble burst, and tumbleTicks counts the
     * ticks left in the current burst.
     */
    private int tumbleCooldown;
    private int tumbleTicks;

    public static BougainvilleaPetalParticleProvider provider(SpriteSet spriteSet) {
        return new BougainvilleaPetalParticleProvider(spriteSet);
    }

    /**
     * Builds each petal with the provider's shared sprite set; the type argument is not used.
     */
    public static class BougainvilleaPetalParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;
        public BougainvilleaPetalParticleProvider(SpriteSet spriteSet) { this.spriteSet = spriteSet; }
        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new BougainvilleaPetalParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    // Ground landing/sliding settings
    private boolean isSliding = false;
    /**
     * Ticks of sliding left; sliding stops at zero or earlier if the petal slows or leaves the
     * ground.
     */
    private int slideTicks = 0;
    private boolean isLanded = false;
    /**
     * Yaw frozen at landing that getRotation uses in landed and floating modes; on water it keeps
     * turning with the drift.
     */
    private float landingYaw = 0f;
    /**
     * Counted only while landed; it drives the fade and removal instead of the normal age.
     */
    private int groundTicks = 0;

    // Water landing/floating settings
    private boolean isFloatingOnWater = false;
    /**
     * The floating counterpart of groundTicks; it also feeds the bobbing and wobble sine waves.
     */
    private int waterTicks = 0;

    // Shared fade timing
    private static final int MAX_GROUND_TICKS = 140;
    /**
     * The fade runs over the 50 ticks from 90 to 140, so alpha reaches 0 exactly at
     * MAX_GROUND_TICKS. For example, tick 115 gives alpha 1 - 25/50 = 0.5.
     */
    private static final int FADE_START_TICKS = 90;

    /**
     * Carries the surface height together with the fluid state and block position, which callers
     * need again to query the current's flow.
     */
    private static class WaterSurfaceInfo {
        final double surfaceY;
        final FluidState fluidState;
        final BlockPos pos;
        WaterSurfaceInfo(double surfaceY, FluidState fluidState, BlockPos pos) {
            this.surfaceY = surfaceY; this.fluidState = fluidState; this.pos = pos;
        }
    }

    /**
     * Looks for the top water block, meaning water with no water directly above it, first at the
     * petal's block, then the block below, then the block above, and returns the first match. Its
     * surface is the block's Y plus the fluid height. Returns null when none of the three
     * qualifies, for example deep underwater, where each candidate has water above it.
     */
    private WaterSurfaceInfo getWaterSurfaceNear(double x, double y, double z) {
        BlockPos currentPos = BlockPos.m_274561_(x, y, z);
        FluidState fluid = this.f_107208_.m_6425_(currentPos);
        if (fluid.m_205070_(FluidTags.f_13131_)) {
            BlockPos aboveCurrent = currentPos.m_7494_();
            if (!this.f_107208_.m_6425_(aboveCurrent).m_205070_(FluidTags.f_13131_)) {
                double surfaceY = currentPos.m_123342_() + fluid.m_76155_(this.f_107208_, currentPos);
                return new WaterSurfaceInfo(surfaceY, fluid, currentPos);
            }
        }
        BlockPos belowPos = currentPos.m_7495_();
        FluidState belowFluid = this.f_107208_.m_6425_(belowPos);
        if (belowFluid.m_205070_(FluidTags.f_13131_)) {
            BlockPos aboveBelow = belowPos.m_7494_();
            if (!this.f_107208_.m_6425_(aboveBelow).m_205070_(FluidTags.f_13131_)) {
                double surfaceY = belowPos.m_123342_() + belowFluid.m_76155_(this.f_107208_, belowPos);
                return new WaterSurfaceInfo(surfaceY, belowFluid, belowPos);
            }
        }
        BlockPos abovePos = currentPos.m_7494_();
        FluidState aboveFluid = this.f_107208_.m_6425_(abovePos);
        if (aboveFluid.m_205070_(FluidTags.f_13131_)) {
            BlockPos aboveTop = abovePos.m_7494_();
            if (!this.f_107208_.m_6425_(aboveTop).m_205070_(FluidTags.f_13131_)) {
                double surfaceY = abovePos.m_123342_() + aboveFluid.m_76155_(this.f_107208_, abovePos);
                return new WaterSurfaceInfo(surfaceY, aboveFluid, abovePos);
            }
        }
        return null;
    }

    /**
     * Switches to floating mode from any state. It clears the other mode flags, lays the petal
     * flat and pins it just above the surface with no vertical speed.
     */
    private void landOnWater(WaterSurfaceInfo water) {
        isSliding = false; isLanded = false;
        isFloatingOnWater = true; waterTicks = 0;
        landingYaw = this.yaw;
        this.pitch = (float)(Math.PI / 2.0);
        this.roll = 0f;
        this.f_107213_ = water.surfaceY + 0.012;
        // Setting the previous Y equal to the new Y stops the render interpolation from drawing a
        // vertical jump onto the surface.
        this.f_107210_ = this.f_107213_;
        this.f_107216_ = 0.0;
        Vec3 flow = water.fluidState.m_76179_(this.f_107208_, water.pos);
        // With a current, the starting drift is the flow scaled by 0.035 plus at most ±0.004 of
        // jitter. In still water, 40% of the incoming horizontal speed is kept and a random
        // heading at 0.008 to 0.02 is added.
        if (flow.m_82556_() > 0.0001) {
            this.f_107215_ = flow.f_82479_ * 0.035 + ((this.f_107223_.m_188500_() - 0.5) * 0.008);
            this.f_107217_ = flow.f_82481_ * 0.035 + ((this.f_107223_.m_188500_() - 0.5) * 0.008);
        } else {
            double driftAngle = this.f_107223_.m_188500_() * Math.PI * 2.0;
            double driftSpeed = 0.008 + this.f_107223_.m_188500_() * 0.012;
            this.f_107215_ = this.f_107215_ * 0.4 + Math.cos(driftAngle) * driftSpeed;
            this.f_107217_ = this.f_107217_ * 0.4 + Math.sin(driftAngle) * driftSpeed;
        }
    }

    protected BougainvilleaPetalParticle(ClientLevel world,
                                         double x, double y, double z,
                                         double vx, double vy, double vz,
                                         SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        // Small collision box and a random quad size between 0.12 and 0.16; the lifetime is 400
        // plus a random extra number of ticks.
        this.m_107250_(0.25f, 0.25f);
        this.f_107663_ = 0.12f + this.f_107223_.m_188501_() * 0.04f;
        this.f_107225_ = 400 + this.f_107223_.m_188503_(200);
        this.f_107226_ = 0.012f;
        this.f_107219_ = true;

        this.phase = this.f_107223_.m_188501_() * 6.2831855f;
        // The initial wind is within ±0.02, half the ±0.04 that later nudges may reach.
        this.windX = (this.f_107223_.m_188500_() - 0.5) * 0.04;
        this.windZ = (this.f_107223_.m_188500_() - 0.5) * 0.04;

        // Spawn velocity is scaled down to 5%, and a small downward start is added so the petal
        // begins falling at once.
        this.f_107215_ = vx * 0.05 + this.windX;
        this.f_107216_ = vy * 0.05 - 0.012;
        this.f_107217_ = vz * 0.05 + this.windZ;

        this.pitch = this.f_107223_.m_188501_() * 6.2831855f;
        this.oPitch = this.pitch;
        this.yaw = this.f_107223_.m_188501_() * 6.2831855f;
        this.oYaw = this.yaw;
        this.roll = this.f_107223_.m_188501_() * 6.2831855f;
        this.oRoll = this.roll;

        // Slow base spin rates in both directions; the roll rate set here is never rerolled, but
        // the pitch and yaw rates are replaced at each tumble.
        this.rotSpeedPitch = (this.f_107223_.m_188501_() - 0.5f) * 0.05f;
        this.rotSpeedYaw   = (this.f_107223_.m_188501_() - 0.5f) * 0.04f;
        this.rotSpeedRoll  = (this.f_107223_.m_188501_() - 0.5f) * 0.06f;

        // The first tumble starts after a random delay of at least 20 ticks.
        this.tumbleCooldown = 20 + this.f_107223_.m_188503_(35);
        this.tumbleTicks = 0;

        this.m_108335_(this.spriteSet);
    }

    @Override
    public void m_5989_() {
        // Saves the current position and angles as the previous values before any mode runs,
        // because rendering interpolates from them.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        this.oPitch = this.pitch;
        this.oYaw = this.yaw;
        this.oRoll = this.roll;

        // Landed on ground (lying flat), completely frozen while fading out
        if (this.isLanded) {
            this.f_107215_ = 0;
            this.f_107216_ = 0;
            this.f_107217_ = 0;

            // Landed petals have zero velocity and never move again. They only fade and are
            // removed when groundTicks reaches 140.
            this.groundTicks++;
            if (this.groundTicks >= FADE_START_TICKS) {
                float progress = (this.groundTicks - FADE_START_TICKS) / 50f;
                this.f_107230_ = Math.max(0f, 1.0f - progress);
            }
            if (this.groundTicks >= MAX_GROUND_TICKS) {
                this.m_107274_();
            }
            return;
        }

        // Floating on water (lying flat, slight wobble, carried by the current, slow fade)
        if (this.isFloatingOnWater) {
            this.waterTicks++;

            // Re-checks the water each tick. If it is gone, a grounded petal lands; otherwise
            // clearing the flag lets the next tick fall through to airborne motion.
            WaterSurfaceInfo water = getWaterSurfaceNear(this.f_107212_, this.f_107213_, this.f_107214_);
            if (water == null) {
                if (this.f_107218_) settleOnGround();
                else this.isFloatingOnWater = false;
                return;
            }

            // Water current transport via fluid velocity
            Vec3 flow = water.fluidState.m_76179_(this.f_107208_, water.pos);
            // In a current, velocity moves 12% per tick toward the flow times 0.03. In still water
            // it decays by 5% per tick and gets a tiny sine push along the direction given by
            // phase.
            if (flow.m_82556_() > 0.0001) {
                this.f_107215_ += (flow.f_82479_ * 0.030 - this.f_107215_) * 0.12;
                this.f_107217_ += (flow.f_82481_ * 0.030 - this.f_107217_) * 0.12;
            } else {
                this.f_107215_ *= 0.95;
                this.f_107217_ *= 0.95;
                float wave = (float)Math.sin(this.waterTicks * 0.08f + this.phase);
                this.f_107215_ += Math.cos(this.phase) * wave * 0.0004;
                this.f_107217_ += Math.sin(this.phase) * wave * 0.0004;
            }

            // After the clamp, only horizontal movement is applied; the height is then forced back
            // to the surface instead of following the move's Y.
            this.f_107215_ = Mth.m_14008_(this.f_107215_, -0.04, 0.04);
            this.f_107217_ = Mth.m_14008_(this.f_107217_, -0.04, 0.04);
            this.m_6257_(this.f_107215_, 0.0, this.f_107217_);

            // The height bobs by at most ±0.004 around surface + 0.012, and the previous Y is kept
            // equal so the bob is not interpolated.
            float bobbing = (float)Math.sin(this.waterTicks * 0.12f + this.phase) * 0.004f;
            this.f_107213_ = water.surfaceY + 0.012 + bobbing;
            this.f_107210_ = this.f_107213_;
            this.f_107216_ = 0.0;

            // The floating yaw turns in proportion to the drift velocity, plus a slow constant
            // term from rotSpeedYaw.
            this.landingYaw += (float)(this.f_107215_ * 1.5 - this.f_107217_ * 1.5 + this.rotSpeedYaw * 0.05f);
            // Pitch stays near flat (π/2) and roll near 0, each wobbling by at most ±0.04 radians.
            this.pitch = (float)(Math.PI / 2.0) + (float)Math.sin(this.waterTicks * 0.1f + this.phase) * 0.04f;
            this.roll = (float)Math.cos(this.waterTicks * 0.08f + this.phase) * 0.04f;

            if (this.waterTicks >= FADE_START_TICKS) {
                float progress = (this.waterTicks - FADE_START_TICKS) / 50f;
                this.f_107230_ = Math.max(0f, 1.0f - progress);
            }

            if (this.waterTicks >= MAX_GROUND_TICKS) this.m_107274_();
            return;
        }

        // Start sliding briefly on first ground contact (skip for a subset)
        if (this.f_107218_ && !this.isSliding) {
            // On first ground contact, about three in four petals slide and the rest settle at
            // once. Sliding lasts 10 or more ticks, and the 0.01 lift keeps the petal from sinking
            // into the surface.
            if (this.f_107223_.m_188501_() < 0.75f) {
                this.isSliding = true;
                this.slideTicks = 10 + this.f_107223_.m_188503_(15);
                this.f_107213_ += 0.01;
                this.f_107210_ = this.f_107213_;
            } else {
                settleOnGround();
                return;
            }
        }

        if (this.isSliding) {
            WaterSurfaceInfo water = getWaterSurfaceNear(this.f_107212_, this.f_107213_, this.f_107214_);
            // The water band runs from 0.08 above to 0.35 below the surface. For a surface at
            // 63.875, any height from 63.525 to 63.955 counts.
            if (water != null && this.f_107213_ <= water.surfaceY + 0.08 && this.f_107213_ >= water.surfaceY - 0.35) {
                landOnWater(water);
                return;
            }

            this.slideTicks--;
            // Horizontal speed decays 14% per tick, with no vertical motion, while pitch and roll
            // ease 20% per tick toward lying flat.
            this.f_107215_ *= 0.86;
            this.f_107217_ *= 0.86;
            this.f_107216_ = 0;
            this.pitch = Mth.m_14179_(0.2f, this.pitch, (float)(Math.PI / 2.0));
            this.roll  = Mth.m_14179_(0.2f, this.roll,  0.0f);

            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            double speedSq = this.f_107215_ * this.f_107215_ + this.f_107217_ * this.f_107217_;
            // Ends the slide when ticks run out, speed drops below 0.01 (squared below 0.0001), or
            // ground contact is lost; all three cases settle on the ground.
            if (this.slideTicks <= 0 || speedSq < 0.0001 || !this.f_107218_) {
                settleOnGround();
            }
            return;
        }

        // Normal airborne motion with water swept-collision checks while descending.
        WaterSurfaceInfo waterBefore = getWaterSurfaceNear(this.f_107212_, this.f_107213_, this.f_107214_);
        // Only a descending petal inside the surface band lands, so one still moving up through
        // water is not caught.
        if (waterBefore != null
            && this.f_107213_ <= waterBefore.surfaceY + 0.08
            && this.f_107213_ >= waterBefore.surfaceY - 0.35
            && this.f_107216_ <= 0.0) {
            landOnWater(waterBefore);
            return;
        }

        // Gravity is applied before the move. The -0.04 cap below limits the speed used on the
        // next tick, not this one.
        this.f_107216_ -= this.f_107226_;
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

        // Continuous transition into water without waiting for onGround.
        WaterSurfaceInfo waterAfter = getWaterSurfaceNear(this.f_107212_, this.f_107213_, this.f_107214_);
        // The check is repeated after moving, so a petal that fell into the band this tick lands
        // now instead of a tick later.
        if (waterAfter != null
            && this.f_107213_ <= waterAfter.surfaceY + 0.08
            && this.f_107213_ >= waterAfter.surfaceY - 0.35
            && this.f_107216_ <= 0.0) {
            landOnWater(waterAfter);
            return;
        }

        // gentle wind drift with damping
        if (this.f_107224_ % 18 == 0) {
            // Every 18 ticks of age, each wind component shifts by at most ±0.006 and is clamped
            // to ±0.04.
            this.windX += (this.f_107223_.m_188500_() - 0.5) * 0.012;
            this.windZ += (this.f_107223_.m_188500_() - 0.5) * 0.012;
            this.windX = Math.max(-0.04, Math.min(0.04, this.windX));
            this.windZ = Math.max(-0.04, Math.min(0.04, this.windZ));
        }

        // Velocity closes 6% of the gap to the wind each tick. For example, at 0 with wind 0.04,
        // one tick gives 0.0024.
        this.f_107215_ += (this.windX - this.f_107215_) * 0.06;
        this.f_107217_ += (this.windZ - this.f_107217_) * 0.06;
        this.f_107215_ = Mth.m_14008_(this.f_107215_, -0.06, 0.06);
        this.f_107217_ = Mth.m_14008_(this.f_107217_, -0.06, 0.06);

        this.f_107216_ = Math.max(-0.04, this.f_107216_);

        // When the cooldown runs out, a tumble lasts 12 or more ticks with faster new pitch and
        // yaw rates, and the next cooldown is 30 or more ticks.
        this.tumbleCooldown--;
        if (this.tumbleCooldown <= 0) {
            this.tumbleTicks = 12 + this.f_107223_.m_188503_(16);
            this.tumbleCooldown = 30 + this.f_107223_.m_188503_(40);
            this.rotSpeedPitch = (this.f_107223_.m_188501_() - 0.5f) * 0.16f;
            this.rotSpeedYaw = (this.f_107223_.m_188501_() - 0.5f) * 0.12f;
        }

        if (this.tumbleTicks > 0) {
            this.tumbleTicks--;
            this.pitch += this.rotSpeedPitch;
            this.yaw   += this.rotSpeedYaw;
            this.roll  += this.rotSpeedRoll * 1.5f;
        } else {
            // Between tumbles the spin runs at 60% of the pitch and yaw rates, plus a gentle sine
            // sway.
            float oscillation = (float)Math.sin(this.f_107224_ * 0.15f + this.phase);
            float yawOsc = (float)Math.cos(this.f_107224_ * 0.10f + this.phase);
            this.pitch += this.rotSpeedPitch * 0.6f + oscillation * 0.04f;
            this.yaw   += this.rotSpeedYaw   * 0.6f + yawOsc * 0.03f;
            this.roll  += this.rotSpeedRoll;
        }

        // Post-increment compares the age before counting this tick. Only this airborne path ages
        // the particle, because the landed, floating and sliding paths return earlier.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        }
    }

    /**
     * Freezes the petal where it is. The small lift keeps the flat quad above the block face, and
     * copying the current position into the previous position stops the render from interpolating
     * a final jump.
     */
    private void settleOnGround() {
        this.isSliding = false; this.isFloatingOnWater = false; this.isLanded = true;
        this.landingYaw = this.yaw;
        this.f_107213_ += 0.012;
        this.f_107210_ = this.f_107213_;
        this.f_107209_ = this.f_107212_;
        this.f_107211_ = this.f_107214_;
        this.f_107215_ = 0.0;
        this.f_107216_ = 0.0;
        this.f_107217_ = 0.0;
    }

    /**
     * Landed petals use the frozen yaw and lie exactly flat. Floating petals use the current pitch
     * and roll without interpolation. Airborne petals blend the previous and current angles by
     * partialTicks and apply them in Y, X, Z order.
     */
    protected Quaternionf getRotation(float partialTicks) {
        Quaternionf q;
        if (this.isLanded) {
            q = new Quaternionf()
                .rotationY(this.landingYaw)
                .rotateX((float)(Math.PI / 2.0));
        } else if (this.isFloatingOnWater) {
            q = new Quaternionf()
                .rotationY(this.landingYaw)
                .rotateX(this.pitch)
                .rotateZ(this.roll);
        } else {
            float pitch = Mth.m_14179_(partialTicks, this.oPitch, this.pitch);
            float yaw   = Mth.m_14179_(partialTicks, this.oYaw,   this.yaw);
            float roll  = Mth.m_14179_(partialTicks, this.oRoll,  this.roll);
            q = new Quaternionf().rotationYXZ(yaw, pitch, roll);
        }
        return q;
    }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks) {
        // The interpolated position is made camera-relative, as the vertex buffer expects.
        Vec3 camPos = camera.m_90583_();
        float x = (float)(Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - camPos.m_7096_());
        float y = (float)(Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - camPos.m_7098_());
        float z = (float)(Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - camPos.m_7094_());

        Quaternionf quaternion = this.getRotation(partialTicks);

        // A unit square centred on the origin; each corner is rotated, scaled by the quad size and
        // then moved to the particle's position.
        Vector3f[] vertices = new Vector3f[] {
            new Vector3f(-1.0f, -1.0f, 0.0f),
            new Vector3f(-1.0f,  1.0f, 0.0f),
            new Vector3f( 1.0f,  1.0f, 0.0f),
            new Vector3f( 1.0f, -1.0f, 0.0f)
        };

        float size = this.m_5902_(partialTicks);
        for (int i = 0; i < 4; i++) {
            Vector3f vertex = vertices[i];
            vertex.rotate(quaternion);
            vertex.mul(size);
            vertex.add(x, y, z);
        }

        float u0 = this.m_5970_(), u1 = this.m_5952_();
        float v0 = this.m_5951_(), v1 = this.m_5950_();
        // One light value for all four corners, sampled at the particle's position.
        int light = this.m_6355_(partialTicks);

        // The first four vertices go counter-clockwise from one side, with the texture mapped to
        // the corners.
        buffer.m_5483_((double)vertices[0].x(), (double)vertices[0].y(), (double)vertices[0].z()).m_7421_(u1, v1).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        buffer.m_5483_((double)vertices[1].x(), (double)vertices[1].y(), (double)vertices[1].z()).m_7421_(u1, v0).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        buffer.m_5483_((double)vertices[2].x(), (double)vertices[2].y(), (double)vertices[2].z()).m_7421_(u0, v0).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        buffer.m_5483_((double)vertices[3].x(), (double)vertices[3].y(), (double)vertices[3].z()).m_7421_(u0, v1).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();

        // The same corners in reverse order make the back face, so the petal stays visible from
        // both sides when back faces are culled.
        buffer.m_5483_((double)vertices[3].x(), (double)vertices[3].y(), (double)vertices[3].z()).m_7421_(u0, v1).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        buffer.m_5483_((double)vertices[2].x(), (double)vertices[2].y(), (double)vertices[2].z()).m_7421_(u0, v0).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        buffer.m_5483_((double)vertices[1].x(), (double)vertices[1].y(), (double)vertices[1].z()).m_7421_(u1, v0).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        buffer.m_5483_((double)vertices[0].x(), (double)vertices[0].y(), (double)vertices[0].z()).m_7421_(u1, v1).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
    }

    @Override
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107431_; }
}

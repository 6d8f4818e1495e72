/*
 * Moves a client-side particle that stays tied to the block cell it spawned in. It switches
 * between four states: circling the cell centre, darting to a random nearby point, hovering in
 * place, and settling at the cell's base height. The provider builds each particle from the spawn
 * coordinates only. Each tick m_5989_ runs the current state's steering and counts stateTicks
 * down. When the count runs out it calls pickNextState, whose enter methods set fresh targets and
 * a new duration, and a final clamp keeps the height between minY and minY + 1.1.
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

// Tight little swarm of flies around a block. The flies circle close to the
// block centre, with brief darts to nearby points, short hovers and the
// occasional dip that lands on the surface.
@OnlyIn(Dist.CLIENT)
public class FliesParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;
    private final double centerX;
    private final double centerZ;
    /**
     * minY is 0.02 above the floored spawn height; it is both the lower bound of the height clamp
     * and the exact perch height.
     */
    private final double surfaceY;
    private final double minY;

    // Behaviour states.
    private static final int STATE_ORBIT = 0;
    private static final int STATE_DART = 1;
    private static final int STATE_HOVER = 2;
    private static final int STATE_PERCH = 3;

    /**
     * state holds one of the four STATE_ constants and stateTicks is its countdown; only the enter
     * methods reset either.
     */
    private int state;
    private int stateTicks;

    // Tight orbit parameters (in blocks around the centre).
    private double orbitAngle;
    private double orbitRadius;
    private double orbitSpeed;
    private double orbitY;

    // Target point for the DART and PERCH states.
    private double targetX;
    private double targetY;
    private double targetZ;

    public static FliesParticleProvider provider(SpriteSet spriteSet) {
        return new FliesParticleProvider(spriteSet);
    }

    public static class FliesParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public FliesParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            // The speed arguments are dropped, so motion comes only from the state logic.
            return new FliesParticle(worldIn, x, y, z, spriteSet);
        }
    }

    protected FliesParticle(ClientLevel world, double x, double y, double z, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        // Snaps the spawn point to the middle of its cell: x = 12.9 gives 12.5, and x = -3.2 gives
        // -4 + 0.5 = -3.5. Every orbit, dart and perch target is placed relative to these.
        this.centerX = Math.floor(x) + 0.5;
        this.centerZ = Math.floor(z) + 0.5;
        this.surfaceY = Math.floor(y);
        this.minY = surfaceY + 0.02;

        // Tiny specks.
        this.m_107250_(0.08f, 0.08f);
        this.f_107663_ = 0.065f + this.f_107223_.m_188501_() * 0.02f;

        this.f_107225_ = 140 + this.f_107223_.m_188503_(80);
        this.f_107226_ = 0.0f; // gravity off; we manage Y ourselves
        this.f_107219_ = false;

        float shade = 1.0f;
        this.f_107227_ = shade;
        this.f_107228_ = shade;
        this.f_107229_ = shade;
        this.f_107230_ = 1.0f;

        this.m_108339_(spriteSet);

        // Random starting orbit phase around the block.
        this.orbitAngle = this.f_107223_.m_188500_() * Math.PI * 2;
        this.orbitRadius = 0.25 + this.f_107223_.m_188500_() * 0.35;
        this.orbitSpeed = (this.f_107223_.m_188499_() ? 1 : -1) * (0.07 + this.f_107223_.m_188500_() * 0.06);
        this.orbitY = minY + 0.15 + this.f_107223_.m_188500_() * 0.45;

        // Entering orbit here also sets the first countdown; otherwise stateTicks would be 0 and
        // the first tick's decrement would switch state at once.
        enterOrbit();
    }

    private void enterOrbit() {
        this.state = STATE_ORBIT;
        this.stateTicks = 25 + this.f_107223_.m_188503_(35);
        // The random sign picks the turning direction; the magnitude is 0.07 plus a scaled draw,
        // in radians added to orbitAngle per tick.
        this.orbitSpeed = (this.f_107223_.m_188499_() ? 1 : -1) * (0.07 + this.f_107223_.m_188500_() * 0.06);
        // Re-randomise radius slightly when re-entering orbit.
        this.orbitRadius = 0.22 + this.f_107223_.m_188500_() * 0.35;
        this.orbitY = minY + 0.12 + this.f_107223_.m_188500_() * 0.45;
    }

    private void enterDart() {
        this.state = STATE_DART;
        this.stateTicks = 6 + this.f_107223_.m_188503_(8);
        double angle = this.f_107223_.m_188500_() * Math.PI * 2;
        double dist = 0.15 + this.f_107223_.m_188500_() * 0.45;
        // The target lies on a horizontal circle of radius dist around the cell centre, so a dart
        // never leaves the cell's neighbourhood.
        this.targetX = centerX + Math.cos(angle) * dist;
        this.targetY = minY + 0.1 + this.f_107223_.m_188500_() * 0.6;
        this.targetZ = centerZ + Math.sin(angle) * dist;
    }

    private void enterHover() {
        this.state = STATE_HOVER;
        // Hovers are short — flies don't pause for long.
        this.stateTicks = 15 + this.f_107223_.m_188503_(25);
    }

    private void enterPerch() {
        this.state = STATE_PERCH;
        this.stateTicks = 20 + this.f_107223_.m_188503_(35);
        // Perch within a small patch right on the block top.
        this.targetX = centerX + (this.f_107223_.m_188500_() - 0.5) * 0.6;
        this.targetY = minY;
        this.targetZ = centerZ + (this.f_107223_.m_188500_() - 0.5) * 0.6;
    }

    private void pickNextState() {
        // One roll is tested against cumulative thresholds for the state being left, which is
        // still in state because the enter methods run after the test. From ORBIT, a roll of 0.5
        // passes 0.32 but not 0.68 and picks a dart.
        float roll = this.f_107223_.m_188501_();
        if (state == STATE_PERCH) {
            // Come back off the perch by either orbiting or taking a short dart.
            this.f_107216_ = 0.06 + this.f_107223_.m_188500_() * 0.04; // gentle lift off
            if (roll < 0.60f) {
                enterOrbit();
            } else {
                enterDart();
            }
        } else if (state == STATE_ORBIT) {
            if (roll < 0.32f) {
                enterPerch();
            } else if (roll < 0.68f) {
                enterDart();
            } else {
                enterHover();
            }
        } else if (state == STATE_DART) {
            if (roll < 0.45f) {
                enterHover();
            } else if (roll < 0.75f) {
                enterOrbit();
            } else {
                enterPerch();
            }
        } else {
            // Came out of hover.
            if (roll < 0.45f) {
                enterDart();
            } else if (roll < 0.80f) {
                enterOrbit();
            } else {
                enterPerch();
            }
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // The post-increment compares the old counter value. On the ending tick, m_107274_ runs
        // and all movement and clamping are skipped.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        // Fades over the last 15 ticks: with f_107225_ = 160 and f_107224_ = 150 after the
        // increment, f_107230_ is 10 / 15 ≈ 0.67.
        if ((this.f_107225_ - this.f_107224_) < 15) {
            this.f_107230_ = (this.f_107225_ - this.f_107224_) / 15.0f;
        }

        switch (state) {
            case STATE_ORBIT -> {
                // Move angle around, then home toward the orbit point.
                orbitAngle += orbitSpeed;
                double desiredX = centerX + Math.cos(orbitAngle) * orbitRadius;
                double desiredZ = centerZ + Math.sin(orbitAngle) * orbitRadius;
                // The target height bobs ±0.06 with the age counter, repeating about every 2π /
                // 0.25 ≈ 25 ticks.
                double desiredY = orbitY + Math.sin(this.f_107224_ * 0.25) * 0.06;

                // Tight restoring force keeps them in the little swarm.
                double dx = desiredX - this.f_107212_;
                double dy = desiredY - this.f_107213_;
                double dz = desiredZ - this.f_107214_;
                // Adding 15% of the gap each tick and then multiplying by 0.78 acts as a damped
                // spring toward the moving orbit point; a 0.4-block gap adds 0.06 to f_107215_.
                this.f_107215_ += dx * 0.15;
                this.f_107216_ += dy * 0.15;
                this.f_107217_ += dz * 0.15;

                // Constant erratic jitter = "crowd of bodies" feel.
                this.f_107215_ += (this.f_107223_.m_188500_() - 0.5) * 0.018;
                this.f_107216_ += (this.f_107223_.m_188500_() - 0.5) * 0.012;
                this.f_107217_ += (this.f_107223_.m_188500_() - 0.5) * 0.018;

                this.f_107215_ *= 0.78;
                this.f_107216_ *= 0.78;
                this.f_107217_ *= 0.78;
                this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

                if (--stateTicks <= 0) pickNextState();
            }
            case STATE_DART -> {
                double dx = targetX - this.f_107212_;
                double dy = targetY - this.f_107213_;
                double dz = targetZ - this.f_107214_;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Because of the short-circuit, arriving within 0.1 blocks ends the dart without
                // decrementing stateTicks. The check also runs before the division below, so dist
                // is never near zero there.
                if (dist < 0.1 || --stateTicks <= 0) {
                    pickNextState();
                    // break leaves only the switch, so the height clamp below still runs on this
                    // tick.
                    break;
                }
                double speed = 0.065;
                // A constant 0.065 push along the unit direction, damped by 0.80, settles at v =
                // (v + 0.065) * 0.8, a top speed of 0.052 / 0.2 = 0.26 per tick.
                this.f_107215_ += (dx / dist) * speed;
                this.f_107216_ += (dy / dist) * speed;
                this.f_107217_ += (dz / dist) * speed;
                this.f_107215_ *= 0.80;
                this.f_107216_ *= 0.80;
                this.f_107217_ *= 0.80;
                this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            }
            case STATE_HOVER -> {
                // Tight erratic hover at the current point.
                this.f_107215_ += (this.f_107223_.m_188500_() - 0.5) * 0.022;
                // The vertical term is assigned, not accumulated, so the height only sways with
                // amplitude 0.012 while the horizontal terms jitter and decay by 0.75.
                this.f_107216_ = Math.sin(this.f_107224_ * 1.2) * 0.012;
                this.f_107217_ += (this.f_107223_.m_188500_() - 0.5) * 0.022;
                this.f_107215_ *= 0.75;
                this.f_107217_ *= 0.75;
                this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
                if (--stateTicks <= 0) pickNextState();
            }
            case STATE_PERCH -> {
                // Glue to the block top.
                this.m_107264_(this.f_107212_, minY, this.f_107214_);
                this.f_107216_ = 0;
                double dx = targetX - this.f_107212_;
                double dz = targetZ - this.f_107214_;
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Farther than 0.05 blocks from the target it creeps toward it at 0.015 per tick.
                // Once there, it makes a tiny shuffle only when the draw is below 0.15, and
                // otherwise stays still.
                if (dist > 0.05) {
                    this.f_107215_ = (dx / dist) * 0.015;
                    this.f_107217_ = (dz / dist) * 0.015;
                } else if (this.f_107223_.m_188501_() < 0.15f) {
                    this.f_107215_ = (this.f_107223_.m_188500_() - 0.5) * 0.006;
                    this.f_107217_ = (this.f_107223_.m_188500_() - 0.5) * 0.006;
                } else {
                    this.f_107215_ = 0;
                    this.f_107217_ = 0;
                }
                this.m_6257_(this.f_107215_, 0, this.f_107217_);
                if (--stateTicks <= 0) pickNextState();
            }
        }

        // Keep them above the block and at most 1.1 blocks over it.
        if (this.f_107213_ < minY) {
            this.m_107264_(this.f_107212_, minY, this.f_107214_);
            if (state != STATE_PERCH) {
                this.f_107216_ = Math.abs(this.f_107216_) + 0.02;
            }
        }
        if (this.f_107213_ > minY + 1.1) {
            // Above minY + 1.1 it is put back at the limit and the vertical term is made
            // non-positive, so it cannot keep climbing.
            this.m_107264_(this.f_107212_, minY + 1.1, this.f_107214_);
            this.f_107216_ = -Math.abs(this.f_107216_);
        }
    }
}

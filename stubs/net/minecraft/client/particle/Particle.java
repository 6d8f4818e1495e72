// Stand-in for net.minecraft.client.particle.Particle (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Particle {
    protected final ClientLevel f_107208_; // level
    protected double f_107209_, f_107210_, f_107211_; // xo, yo, zo
    protected double f_107212_, f_107213_, f_107214_; // x, y, z
    protected double f_107215_, f_107216_, f_107217_; // xd, yd, zd
    protected boolean f_107218_; // onGround
    protected boolean f_107219_ = true; // hasPhysics
    protected boolean f_107220_; // removed
    protected float f_107221_ = 0.6F, f_107222_ = 1.8F; // bbWidth, bbHeight
    protected final RandomSource f_107223_ = RandomSource.m_216327_(); // random
    protected int f_107224_; // age
    protected int f_107225_; // lifetime
    protected float f_107226_; // gravity
    protected float f_107227_ = 1F, f_107228_ = 1F, f_107229_ = 1F; // rCol, gCol, bCol
    protected float f_107230_ = 1F; // alpha
    protected float f_107231_, f_107204_; // roll, oRoll
    protected float f_172258_ = 0.98F; // friction

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107250_(0.2F, 0.2F);
        m_107264_(x, y, z);
        f_107209_ = x;
        f_107210_ = y;
        f_107211_ = z;
        f_107225_ = (int) (4F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    /**
     * Keeps the given velocity exactly. Vanilla adds random jitter to it, rescales it and adds a
     * small upward push.
     */
    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        f_107215_ = xd;
        f_107216_ = yd;
        f_107217_ = zd;
    }

    public void m_5989_() { // tick
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
        if (f_107218_) {
            f_107215_ *= 0.7;
            f_107217_ *= 0.7;
        }
    }

    /** Moves; with physics, a downward move stops on top of the first non-air, non-fluid block (full-block collision only). */
    public void m_6257_(double dx, double dy, double dz) { // move
        // Only a downward move can collide, and only with the single block at the destination;
        // velocity is never zeroed. Vanilla collides the bounding box on every axis and zeroes
        // blocked sideways velocity.
        double ny = f_107213_ + dy;
        f_107218_ = false;
        if (f_107219_ && dy < 0) {
            BlockPos below = BlockPos.m_274561_(f_107212_ + dx, ny, f_107214_ + dz);
            BlockState s = f_107208_.m_8055_(below);
            double top = below.m_123342_() + 1;
            if (!s.m_60795_() && s.m_60819_().m_76178_() && f_107213_ >= top - 1.0E-7) {
                ny = top;
                f_107218_ = true;
            }
        }
        f_107212_ += dx;
        f_107213_ = ny;
        f_107214_ += dz;
    }

    public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTick); // render

    public abstract ParticleRenderType m_7556_(); // getRenderType

    protected int m_6355_(float partialTick) { // getLightColor
        return f_107208_.skyLight << 20 | f_107208_.blockLight << 4; // the level's raw light (no light engine)
    }

    protected void m_107250_(float width, float height) { // setSize
        f_107221_ = width;
        f_107222_ = height;
    }

    public void m_107264_(double x, double y, double z) { // setPos
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
    }

    public AABB m_107277_() { // getBoundingBox
        return new AABB(f_107212_ - f_107221_ / 2, f_107213_, f_107214_ - f_107221_ / 2, f_107212_ + f_107221_ / 2, f_107213_ + f_107222_, f_107214_ + f_107221_ / 2);
    }

    public void m_107274_() { // remove
        f_107220_ = true;
    }

    public boolean m_107276_() { // isAlive
        return !f_107220_;
    }
}

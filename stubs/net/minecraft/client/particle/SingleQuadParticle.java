// Stand-in for net.minecraft.client.particle.SingleQuadParticle (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2F; // quadSize

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) { // render: the stand-in draws nothing
    }

    public float m_5902_(float partialTick) { // getQuadSize
        return f_107663_;
    }

    protected abstract float m_5970_(); // getU0

    protected abstract float m_5952_(); // getU1

    protected abstract float m_5951_(); // getV0

    protected abstract float m_5950_(); // getV1
}

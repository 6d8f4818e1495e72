// Stand-in for net.minecraft.client.Camera (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private final Quaternionf rotation = new Quaternionf();
    private float xRot;
    private float yRot;
    private Entity entity;

    /**
     * Level, detached and mirrored are ignored, and the rotation uses no partial tick, so unlike
     * Minecraft the camera never moves back for third person.
     */
    public void m_90575_(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partialTick) { // setup
        this.entity = entity;
        m_90572_(entity.m_146908_(), entity.m_146909_());
        m_90581_(entity.m_20299_(partialTick));
    }

    protected void m_90572_(float yRot, float xRot) { // setRotation
        this.xRot = xRot;
        this.yRot = yRot;
        rotation.rotationYXZ(-yRot * ((float) Math.PI / 180F), xRot * ((float) Math.PI / 180F), 0F);
    }

    public void setAnglesInternal(float yaw, float pitch) { // Forge
        m_90572_(yaw, pitch);
    }

    protected void m_90581_(Vec3 pos) { // setPosition
        position = pos;
    }

    public Vec3 m_90583_() { // getPosition
        return position;
    }

    public Quaternionf m_253121_() { // rotation
        return rotation;
    }

    public float m_90589_() { // getXRot
        return xRot;
    }

    public float m_90590_() { // getYRot
        return yRot;
    }

    public Entity m_90592_() { // getEntity
        return entity;
    }
}

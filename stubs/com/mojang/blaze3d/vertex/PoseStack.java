// Stand-in for com.mojang.blaze3d.vertex.PoseStack (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        poseStack.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85837_(double x, double y, double z) { // translate
        poseStack.getLast().pose.translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) { // scale
        Pose p = poseStack.getLast();
        p.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0F) p.normal.scale(-1F);
            return;
        }
        float ix = 1F / x, iy = 1F / y, iz = 1F / z;
        float k = (float) Math.cbrt(ix * iy * iz);
        p.normal.scale(k * ix, k * iy, k * iz);
    }

    public void m_252781_(Quaternionf q) { // mulPose
        Pose p = poseStack.getLast();
        p.pose.rotate(q);
        p.normal.rotate(q);
    }

    public void m_85836_() { // pushPose
        Pose p = poseStack.getLast();
        poseStack.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal)));
    }

    public void m_85849_() { // popPose
        poseStack.removeLast();
    }

    public Pose m_85850_() { // last
        return poseStack.getLast();
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_() { // pose
            return pose;
        }

        public Matrix3f m_252943_() { // normal
            return normal;
        }
    }
}

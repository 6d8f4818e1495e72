// Stand-in for net.minecraft.client.model.geom.ModelPart (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A part tree with its cubes; rendering sends each cube's 6 faces through the pose to the vertex consumer. */
public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_; // x, y, z
    public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot
    public boolean f_104207_ = true; // visible
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void m_171322_(PartPose pose) { // loadPose
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
    }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { // render
        if (!f_104207_ || cubes.isEmpty() && children.isEmpty()) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (Cube c : cubes) c.m_171332_(poseStack.m_85850_(), buffer, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    public void m_104299_(PoseStack poseStack) { // translateAndRotate
        poseStack.m_85837_(f_104200_ / 16F, f_104201_ / 16F, f_104202_ / 16F);
        if (f_104203_ != 0F || f_104204_ != 0F || f_104205_ != 0F) poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    public static class Cube {
        private static final int[][] FACES = {{0, 1, 5, 4}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 3, 7, 5}, {0, 1, 3, 2}, {4, 5, 7, 6}};
        private static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {1, 0, 0}, {0, 0, -1}, {0, 0, 1}};
        public final float f_104335_, f_104336_, f_104337_; // minX, minY, minZ
        public final float f_104338_, f_104339_, f_104340_; // maxX, maxY, maxZ
        private final float u0, v0;

        /**
         * The mirror flag is ignored; Minecraft flips a mirrored cube's face UVs.
         */
        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d, float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            f_104335_ = x - growX;
            f_104336_ = y - growY;
            f_104337_ = z - growZ;
            f_104338_ = x + w + growX;
            f_104339_ = y + h + growY;
            f_104340_ = z + d + growZ;
            u0 = texU / texWidth;
            v0 = texV / texHeight;
        }

        public void m_171332_(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { // compile
            Matrix4f m = pose.m_252922_();
            Matrix3f n = pose.m_252943_();
            for (int f = 0; f < 6; f++) {
                for (int corner : FACES[f]) {
                    float x = ((corner & 1) == 0 ? f_104335_ : f_104338_) / 16F;
                    float y = ((corner & 2) == 0 ? f_104336_ : f_104339_) / 16F;
                    float z = ((corner & 4) == 0 ? f_104337_ : f_104340_) / 16F;
                    // Every vertex gets the cube's texture origin as its UV, so each cube shows
                    // one texel; Minecraft maps each face to its own part of the texture box.
                    buffer.m_252986_(m, x, y, z).m_85950_(r, g, b, a).m_7421_(u0, v0).m_86008_(overlay).m_85969_(light)
                            .m_252939_(n, NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]).m_5752_();
                }
            }
        }
    }
}

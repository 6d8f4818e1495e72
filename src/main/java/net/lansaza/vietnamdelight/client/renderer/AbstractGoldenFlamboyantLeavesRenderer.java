package net.lansaza.vietnamdelight.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

// Golden flamboyant leaves have no block model (RenderShape.INVISIBLE): their block entity draws them as a full leaf cube
// with a standalone texture (not an atlas sprite), cut out and seen from both sides.
public abstract class AbstractGoldenFlamboyantLeavesRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    // Per face (down, up, north, south, west, east): four corners (x, y, z each; sides bottom, top, top, bottom), then the normal.
    private static final float[][] FACES = {
            {0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 0, 0, 0, -1, 0},
            {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0},
            {0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, -1},
            {1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 0, 0, 1},
            {0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 0, -1, 0, 0},
            {1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0}};
    private static final float[] U = {0, 0, 1, 1};
    private static final float[] V = {1, 0, 0, 1};

    protected abstract ResourceLocation texture();

    @Override
    public void m_6922_(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(texture()));
        PoseStack.Pose pose = poseStack.m_85850_();
        for (float[] face : FACES) {
            for (int i = 0; i < 4; i++) {
                consumer.m_252986_(pose.m_252922_(), face[i * 3], face[i * 3 + 1], face[i * 3 + 2])
                        .m_6122_(255, 255, 255, 255)
                        .m_7421_(U[i], V[i])
                        .m_86008_(combinedOverlay)
                        .m_85969_(combinedLight)
                        .m_252939_(pose.m_252943_(), face[12], face[13], face[14])
                        .m_5752_();
            }
        }
    }
}

// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import javax.annotation.Nullable;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

/** Item models are not loaded: an item is drawn as one quad tinted by its item colour. */
public class ItemRenderer {
    private final ItemColors itemColors;

    public ItemRenderer(ItemColors itemColors) {
        this.itemColors = itemColors;
    }

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers, @Nullable Level level, int seed) { // renderStatic
        if (stack.m_41619_()) return;
        quad(poseStack, buffers.m_6299_(RenderType.m_110457_()), itemColors.m_92676_(stack, 0), light, overlay);
    }

    /** A unit quad centred on the pose origin (shared with BlockRenderDispatcher). */
    public static void quad(PoseStack poseStack, VertexConsumer vc, int color, int light, int overlay) {
        Matrix4f m = poseStack.m_85850_().m_252922_();
        float[][] corners = {{-0.5F, -0.5F, 0, 1}, {0.5F, -0.5F, 1, 1}, {0.5F, 0.5F, 1, 0}, {-0.5F, 0.5F, 0, 0}};
        for (float[] c : corners) {
            vc.m_252986_(m, c[0], c[1], 0F).m_6122_(color >> 16 & 255, color >> 8 & 255, color & 255, 255).m_7421_(c[2], c[3])
                    .m_86008_(overlay).m_85969_(light).m_5601_(0F, 0F, 1F).m_5752_();
        }
    }
}

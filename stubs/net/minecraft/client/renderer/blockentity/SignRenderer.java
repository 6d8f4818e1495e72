// Stand-in for net.minecraft.client.renderer.blockentity.SignRenderer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Objects;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Draws the sign board as one quad with its wood type's sign material (text is not drawn). */
public class SignRenderer implements BlockEntityRenderer<SignBlockEntity> {
    public SignRenderer(BlockEntityRendererProvider.Context context) {
    }

    Material material(WoodType woodType) {
        return net.minecraft.client.renderer.Sheets.m_173381_(woodType);
    }

    @Override
    public void m_6922_(SignBlockEntity sign, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        WoodType woodType = SignBlock.m_247329_(sign.m_58900_().m_60734_());
        Material m = Objects.requireNonNull(material(woodType), () -> "no sign material for wood type " + woodType.name());
        poseStack.m_85836_();
        // Only centres the board. Vanilla also turns it by the sign's facing, scales it and lowers
        // wall signs.
        poseStack.m_85837_(0.5D, 0.5D, 0.5D);
        ItemRenderer.quad(poseStack, buffers.m_6299_(RenderType.m_110458_(m.m_119203_())), -1, light, overlay);
        poseStack.m_85849_();
    }
}

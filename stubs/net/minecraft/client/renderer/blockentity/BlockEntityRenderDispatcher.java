// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers;
    /** Renderers are created from the registered providers on first use (in place of a resource reload). */
    @SuppressWarnings("unchecked")
    @Nullable
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) { // getRenderer
        if (renderers == null) renderers = BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context());
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.m_58903_());
    }

    /** Draws at the pose origin with full light (light is not computed here). */
    public <E extends BlockEntity> void m_112267_(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers) { // render
        BlockEntityRenderer<E> renderer = m_112265_(blockEntity);
        if (renderer != null) renderer.m_6922_(blockEntity, partialTick, poseStack, buffers, 0xF000F0, OverlayTexture.f_118083_);
    }
}

// Stand-in for net.minecraft.client.renderer.block.BlockRenderDispatcher (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

/** Block models are not loaded: a single block is drawn as one tinted quad into its render type's buffer. */
public class BlockRenderDispatcher {
    private final BlockColors blockColors;

    public BlockRenderDispatcher(BlockColors blockColors) {
        this.blockColors = blockColors;
    }

    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) { // renderSingleBlock
        int c = blockColors.m_92577_(state, null, null, 0);
        net.minecraft.client.renderer.entity.ItemRenderer.quad(poseStack, buffers.m_6299_(ItemBlockRenderTypes.m_109282_(state)), c, light, overlay);
    }
}

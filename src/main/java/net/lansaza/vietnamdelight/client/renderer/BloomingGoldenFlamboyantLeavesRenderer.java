/*
 * Gives the golden flamboyant leaves base renderer the blooming-leaves texture through texture().
 * The constructor accepts the render context but keeps nothing from it.
 */
package net.lansaza.vietnamdelight.client.renderer;

import net.lansaza.vietnamdelight.block.entity.BloomingGoldenFlamboyantLeavesBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BloomingGoldenFlamboyantLeavesRenderer extends AbstractGoldenFlamboyantLeavesRenderer<BloomingGoldenFlamboyantLeavesBlockEntity> {
    /**
     * Built once as a static constant, so texture() hands back the same instance every time.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("vietnam_delight", "textures/block/blooming_golden_flamboyant_leaves.png");

    /**
     * The context is not stored, and the body is empty. The base class is built through its
     * no-argument constructor.
     */
    public BloomingGoldenFlamboyantLeavesRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    protected ResourceLocation texture() {
        return TEXTURE;
    }
}

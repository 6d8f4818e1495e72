package net.lansaza.vietnamdelight.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.lansaza.vietnamdelight.block.entity.CeramicPlateBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the stored item lying flat on the plate, turned to the block entity's stored rotation.
 */
public class CeramicPlateRenderer implements BlockEntityRenderer<CeramicPlateBlockEntity> {

    public CeramicPlateRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(CeramicPlateBlockEntity be, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        ItemStack stack = be.getStoredItem();
        // Nothing is drawn for an empty plate, and the pose stack is left untouched.
        if (stack.m_41619_()) return;

        // Matched by the pop at the end, so the move, turn and scale do not reach later renderers.
        poseStack.m_85836_();

        // Center the item and lift it up to sit on the thin plate
        poseStack.m_85837_(0.5, 0.08, 0.5);

        // Apply rotation to the item
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-be.getItemRotation()));

        // Lay the item flat on the plate
        poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));

        // Scale item a bit smaller to fit plate width
        poseStack.m_85841_(0.75f, 0.75f, 0.75f);

        // Seed 0, so the item looks the same on every frame.
        Minecraft.m_91087_().m_91291_().m_269128_(
                stack,
                ItemDisplayContext.FIXED,
                combinedLight,
                combinedOverlay,
                poseStack,
                buffer,
                be.m_58904_(),
                0
        );

        poseStack.m_85849_();
    }
}

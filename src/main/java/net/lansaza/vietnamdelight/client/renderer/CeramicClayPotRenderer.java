/*
 * Draws what a ceramic clay pot holds, unless the block directly above is a ceramic clay lid. Each
 * non-empty input slot from 0 to 5 is drawn as a flat item, stacked upward. The output slot 6 is
 * then drawn above them as flat layers, one per 16 items. Every item is wrapped in its own push
 * and pop, so offsets never build up. Rotations come from seeded Random instances, so the layout
 * stays the same between frames while the contents stay the same.
 */
package net.lansaza.vietnamdelight.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Random;

import net.lansaza.vietnamdelight.block.entity.CeramicClayPotBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.ItemStackHandler;

public class CeramicClayPotRenderer implements BlockEntityRenderer<CeramicClayPotBlockEntity> {

    public CeramicClayPotRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(CeramicClayPotBlockEntity be, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        // Contents are hidden while a lid sits on top
        if (be.m_58904_() != null && be.m_58904_().m_8055_(be.m_58899_().m_7494_()).m_60713_(VietnamDelightModBlocks.CERAMIC_CLAY_LID.get())) {
            return;
        }

        // This is reached when the pot has no level or no lid above it.
        ItemStackHandler inv = be.getItems();
        Minecraft mc = Minecraft.m_91087_();
        int renderIndex = 0; // a separate index to track items rendered and properly offset them

        // Render input items (0–5) stacked in the pot
        for (int slot = 0; slot < 6; slot++) {
            ItemStack stack = inv.getStackInSlot(slot);
            if (stack.m_41619_()) continue;

            poseStack.m_85836_();

            // Only drawn items advance renderIndex, so empty slots leave no gaps. For example, if
            // only slots 0 and 3 are filled, they sit at 0.18 and 0.25.
            double height = 0.18 + renderIndex * 0.07;
            poseStack.m_85837_(0.5, height, 0.5);

            int seed = stack.hashCode() ^ (slot * 31); // mix slot in seed to avoid clones
            // A fresh Random made from the same seed gives the same rotation every frame, as long
            // as the seed inputs do not change.
            Random rand = new Random(seed);

            float rotation = rand.nextFloat() * 360f;
            // The Y turn is applied to the pose before the 90-degree X tip. This means the item is
            // laid flat first and then spun about the vertical axis.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
            poseStack.m_85841_(0.55f, 0.55f, 0.55f);

            mc.m_91291_().m_269128_(stack, ItemDisplayContext.FIXED, combinedLight, combinedOverlay, poseStack, buffer, be.m_58904_(), 0);
            poseStack.m_85849_();

            renderIndex++;
        }

        // Render output items (slot 6) as a stack of flat horizontal layers
        if (inv.getSlots() > 6) {
            ItemStack outputStack = inv.getStackInSlot(6);

            if (!outputStack.m_41619_()) {
                // One to 16 items give one layer, 17 give two, and 64 give four.
                int layers = (int) Math.ceil(outputStack.m_41613_() / 16.0); // one layer per 16 items

                for (int i = 0; i < layers; i++) {
                    poseStack.m_85836_();

                    // Output layers start above the last input and rise 0.05 apart. With two
                    // inputs, layers 0 to 2 sit at 0.36, 0.41 and 0.46.
                    double height = 0.22 + renderIndex * 0.07 + i * 0.05;
                    poseStack.m_85837_(0.5, height, 0.5);

                    // Seed from item hash + pos hash so the layout stays the same between frames
                    long seed = outputStack.m_41720_().hashCode() + be.m_58899_().m_121878_() + (i * 131L);
                    Random rand = new Random(seed);
                    // Layers are spread 72 degrees apart, plus up to 25 degrees of seeded jitter.
                    // Layer 2, for example, lands between 144 and 169 degrees.
                    float rotation = i * 72f + rand.nextFloat() * 25f;
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
                    poseStack.m_85841_(0.6f, 0.6f, 0.6f);

                    mc.m_91291_().m_269128_(outputStack, ItemDisplayContext.FIXED, combinedLight, combinedOverlay, poseStack, buffer, be.m_58904_(), 0);
                    poseStack.m_85849_();
                }
            }
        }
    }
}

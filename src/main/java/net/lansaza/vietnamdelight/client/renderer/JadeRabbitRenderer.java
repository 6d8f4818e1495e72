/*
 * Draws the jade rabbit with the vanilla rabbit model, baked from the rabbit model layer, and a
 * 0.3 shadow. The base texture comes from m_5478_. An added layer then draws the same parent model
 * a second time with the jade_glow texture in its own render type, so the glow follows the body's
 * pose.
 */
package net.lansaza.vietnamdelight.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.lansaza.vietnamdelight.entity.JadeRabbitEntity;
import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class JadeRabbitRenderer extends MobRenderer<JadeRabbitEntity, RabbitModel<JadeRabbitEntity>> {

    public JadeRabbitRenderer(EntityRendererProvider.Context context) {
        super(context, new RabbitModel<>(context.m_174023_(ModelLayers.f_171174_)), 0.3f);
        // Extra layer that draws the jade glow texture over the base model
        this.m_115326_(new RenderLayer<JadeRabbitEntity, RabbitModel<JadeRabbitEntity>>(this) {
            // This is a field of the layer, so the location is built once when the layer is
            // created, not on every frame.
            final ResourceLocation LAYER_TEXTURE = new ResourceLocation("vietnam_delight:textures/entities/jade_glow.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, JadeRabbitEntity entity,
                                float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                                float netHeadYaw, float headPitch) {

                VertexConsumer vertexConsumer = bufferSource.m_6299_(
                        RenderType.m_110488_(LAYER_TEXTURE));

                // The layer redraws the parent renderer's model. The overlay is computed for the
                // entity with 0.0 as its second argument, and the four 1.0 values give a white
                // tint at full opacity.
                this.m_117386_().m_7695_(poseStack, vertexConsumer, light,
                        LivingEntityRenderer.m_115338_(entity, 0.0f), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        });
    }

    @Override
    protected void m_7546_(JadeRabbitEntity entity, PoseStack poseStack, float partialTick) {
        // A scale of 1 on every axis leaves the model at its normal rabbit size.
        poseStack.m_85841_(1.0f, 1.0f, 1.0f);
    }

    @Override
    public ResourceLocation m_5478_(JadeRabbitEntity entity) {
        // A new location is built on each call, but the path is the same for every entity.
        return new ResourceLocation("vietnam_delight:textures/entities/jade.png");
    }
}

// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.entity;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = Lists.newArrayList(); // layers

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { // addLayer
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    /** Poses and draws the model and its layers (walk animation is not tracked: limb swing 0). */
    @Override
    public void m_7392_(T entity, float yRot, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        float age = entity.f_19797_ + partialTick;
        float headPitch = entity.m_146909_();
        // Turns by the entity's own yaw, not an interpolated body yaw, with no death tilt or
        // sleeping pose. Vanilla's rotation setup applies those.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180F - entity.m_146908_()));
        poseStack.m_85841_(-1F, -1F, 1F);
        m_7546_(entity, poseStack, partialTick);
        poseStack.m_85837_(0D, -1.501D, 0D);
        f_115290_.m_6839_(entity, 0F, 0F, partialTick);
        // Head yaw is passed as 0 and pitch is not interpolated. Vanilla passes head yaw minus
        // body yaw and lerps the pitch.
        f_115290_.m_6973_(entity, 0F, 0F, age, 0F, headPitch);
        f_115290_.m_7695_(poseStack, buffers.m_6299_(f_115290_.m_103119_(m_5478_(entity))), light, m_115338_(entity, 0F), 1F, 1F, 1F, 1F);
        for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(poseStack, buffers, light, entity, 0F, 0F, partialTick, age, 0F, headPitch);
        poseStack.m_85849_();
        super.m_7392_(entity, yRot, partialTick, poseStack, buffers, light);
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlay) { // getOverlayCoords
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(whiteOverlay), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) { // scale
    }
}

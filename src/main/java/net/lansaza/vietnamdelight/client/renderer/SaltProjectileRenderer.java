/*
 * Draws a salt projectile as its item model, turned to the entity's heading and spun around one
 * axis. The spin speed starts high and settles to a fixed floor as the entity ages. The model is
 * drawn inside its own push/pop pose pair, and the base renderer is called only after that pair
 * closes.
 */
package net.lansaza.vietnamdelight.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.lansaza.vietnamdelight.entity.SaltEntityEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;

public class SaltProjectileRenderer extends EntityRenderer<SaltEntityEntity> {
	private final ItemRenderer itemRenderer;

	public SaltProjectileRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.itemRenderer = context.m_174025_();
	}

	@Override
	public void m_7392_(SaltEntityEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
			MultiBufferSource buffer, int packedLight) {
		// Pushes a pose entry that is paired with the pop below, so the rotations and scale stay
		// local to this draw.
		poseStack.m_85836_();

		float yRot = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_());
		float xRot = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
		float t = entity.f_19797_ + partialTicks;
		// The spin rate drops by 0.5 per tick from 24 and reaches its floor of 6 at t = 36. For
		// example, at t = 10 the rate is 19 and the spin angle is 10 × 19 = 190 degrees.
		float spinRate = Math.max(6.0F, 24.0F - t * 0.5F);
		float spin = t * spinRate;

		// The 90-degree offset is subtracted from yRot before the first rotation; the three
		// rotations are applied in this fixed order, then the model is scaled to 85%.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot - 90.0F));
		poseStack.m_252781_(Axis.f_252403_.m_252977_(xRot));
		poseStack.m_252781_(Axis.f_252529_.m_252977_(spin));
		poseStack.m_85841_(0.85F, 0.85F, 0.85F);

		this.itemRenderer.m_269128_(entity.m_7846_(), ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_,
				poseStack, buffer, entity.m_9236_(), entity.m_19879_());

		poseStack.m_85849_();
		// Runs after the pop, so the base renderer gets the untransformed pose stack.
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(SaltEntityEntity entity) {
		return TextureAtlas.f_118259_;
	}
}

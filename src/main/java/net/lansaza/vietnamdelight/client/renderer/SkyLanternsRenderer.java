/*
 * Draws the sky lantern entity with a Modelsky_lanterns model baked from its layer location, a
 * 0.25 shadow radius and one fixed texture.
 */
package net.lansaza.vietnamdelight.client.renderer;

import net.lansaza.vietnamdelight.client.model.Modelsky_lanterns;
import net.lansaza.vietnamdelight.entity.SkyLanternsEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SkyLanternsRenderer extends MobRenderer<SkyLanternsEntity, Modelsky_lanterns<SkyLanternsEntity>> {
    public SkyLanternsRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsky_lanterns<>(context.m_174023_(Modelsky_lanterns.LAYER_LOCATION)), 0.25f);
    }

    @Override
    public ResourceLocation m_5478_(SkyLanternsEntity entity) {
        // Every lantern gets the same texture, and a new ResourceLocation is built on each call.
        return new ResourceLocation("vietnam_delight:textures/entities/sky_lanterns.png");
    }
}

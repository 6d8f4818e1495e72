/*
 * Draws the banana boat entity with the Modelbanana_boat model, baked from its layer, and a 0.5
 * shadow radius. Every entity gets the same single texture.
 */
package net.lansaza.vietnamdelight.client.renderer;

import net.lansaza.vietnamdelight.client.model.Modelbanana_boat;
import net.lansaza.vietnamdelight.entity.BananaBoateEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BananaBoateRenderer extends MobRenderer<BananaBoateEntity, Modelbanana_boat<BananaBoateEntity>> {
    public BananaBoateRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbanana_boat<>(context.m_174023_(Modelbanana_boat.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(BananaBoateEntity entity) {
        // A new location is built on each call, but the path is the same for every entity.
        return new ResourceLocation("vietnam_delight:textures/entities/banana_boate.png");
    }
}

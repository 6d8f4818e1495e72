// Stand-in for net.minecraft.client.model.geom.ModelLayers (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171174_ = new ModelLayerLocation(new ResourceLocation("minecraft", "rabbit"), "main"); // RABBIT
}

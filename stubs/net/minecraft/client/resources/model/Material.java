// Stand-in for net.minecraft.client.resources.model.Material (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class Material {
    private final ResourceLocation texture;

    public Material(ResourceLocation atlasLocation, ResourceLocation texture) {
        this.texture = texture;
    }

    public ResourceLocation m_119203_() { // texture
        return texture;
    }
}

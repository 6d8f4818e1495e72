// Stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A sprite covering its whole own image (no atlas stitching here). */
public class TextureAtlasSprite {
    public TextureAtlasSprite(ResourceLocation atlasLocation, ResourceLocation name) {
    }

    public float m_118409_() { // getU0
        return 0F;
    }

    public float m_118410_() { // getU1
        return 1F;
    }

    public float m_118411_() { // getV0
        return 0F;
    }

    public float m_118412_() { // getV1
        return 1F;
    }
}

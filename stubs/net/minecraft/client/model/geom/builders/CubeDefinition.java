// Stand-in for net.minecraft.client.model.geom.builders.CubeDefinition (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    private final int texU, texV;
    private final float x, y, z, w, h, d;
    private final CubeDeformation grow;
    private final boolean mirror;

    CubeDefinition(int texU, int texV, float x, float y, float z, float w, float h, float d, CubeDeformation grow, boolean mirror) {
        this.texU = texU;
        this.texV = texV;
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        this.h = h;
        this.d = d;
        this.grow = grow;
        this.mirror = mirror;
    }

    public ModelPart.Cube m_171455_(int texWidth, int texHeight) { // bake
        return new ModelPart.Cube(texU, texV, x, y, z, w, h, d, grow.growX, grow.growY, grow.growZ, mirror, texWidth, texHeight);
    }
}

// Stand-in for net.minecraft.client.model.geom.builders.CubeDeformation (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0F); // NONE
    final float growX, growY, growZ;

    public CubeDeformation(float growX, float growY, float growZ) {
        this.growX = growX;
        this.growY = growY;
        this.growZ = growZ;
    }

    public CubeDeformation(float grow) {
        this(grow, grow, grow);
    }
}

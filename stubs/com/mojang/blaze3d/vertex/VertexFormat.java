// Stand-in for com.mojang.blaze3d.vertex.VertexFormat (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    VertexFormat(String name) {
    }

    public enum Mode { QUADS }
}

// Stand-in for com.mojang.blaze3d.vertex.DefaultVertexFormat (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85814_ = new VertexFormat("position"); // POSITION
    public static final VertexFormat f_85819_ = new VertexFormat("position_tex_color"); // POSITION_TEX_COLOR
}

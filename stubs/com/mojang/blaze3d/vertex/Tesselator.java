// Stand-in for com.mojang.blaze3d.vertex.Tesselator (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder(2097152);

    public static Tesselator m_85913_() { // getInstance
        return INSTANCE;
    }

    public BufferBuilder m_85915_() { // getBuilder
        return builder;
    }
}

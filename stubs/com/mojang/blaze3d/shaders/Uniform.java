// Stand-in for com.mojang.blaze3d.shaders.Uniform (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.shaders;

public class Uniform {
    private final String name;
    private final float[] values = new float[4];

    public Uniform(String name) {
        this.name = name;
    }

    public void m_5985_(float x) { // set
        values[0] = x;
    }

    public void m_7971_(float x, float y) { // set
        values[0] = x;
        values[1] = y;
    }

    public float[] getValues() { // stand-in read-back of the values set
        return values;
    }
}

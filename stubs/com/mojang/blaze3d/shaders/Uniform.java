// Stand-in for com.mojang.blaze3d.shaders.Uniform (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.shaders;

public class Uniform {
    public Uniform(String name) {
    }

    public void m_5985_(float x) { // set
    }

    public void m_7971_(float x, float y) { // set
    }
}

// Stand-in for com.mojang.blaze3d.pipeline.RenderTarget (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.pipeline;

public abstract class RenderTarget {
    private static int nextId = 1;
    public int f_83915_; // width
    public int f_83916_; // height
    public final boolean f_83919_; // useDepth
    protected int f_83923_ = -1; // colorTextureId
    protected int f_83924_ = -1; // depthBufferId

    public RenderTarget(boolean useDepth) {
        this.f_83919_ = useDepth;
    }

    public void m_83941_(int width, int height, boolean onOsx) { // resize
        m_83930_();
        f_83915_ = width;
        f_83916_ = height;
        // Ids come from a static counter; Minecraft allocates a GL framebuffer and its textures
        // here instead.
        f_83923_ = nextId++;
        if (f_83919_) f_83924_ = nextId++;
    }

    public void m_83930_() { // destroyBuffers
        f_83923_ = f_83924_ = -1;
    }

    public void m_83931_(float r, float g, float b, float a) { // setClearColor
    }

    public void m_83945_(RenderTarget other) { // copyDepthFrom
    }

    public void m_83954_(boolean onOsx) { // clear
    }

    public void m_83947_(boolean setViewport) { // bindWrite
    }

    public int m_83975_() { // getColorTextureId
        return f_83923_;
    }

    public int m_83980_() { // getDepthTextureId
        return f_83924_;
    }
}

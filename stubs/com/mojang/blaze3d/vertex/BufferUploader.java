// Stand-in for com.mojang.blaze3d.vertex.BufferUploader (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static int draws; // stand-in: count of buffers handed over (nothing is drawn), read by tests

    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) { // drawWithShader
        draws++;
    }
}

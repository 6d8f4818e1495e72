// Stand-in for com.mojang.blaze3d.vertex.BufferBuilder (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.vertex;

/** Counts the vertices it receives; nothing is drawn. */
public class BufferBuilder implements VertexConsumer {
    private boolean building;
    public int vertices; // stand-in: vertices ended so far, read by tests

    /**
     * The capacity is ignored here, while Minecraft sizes its native buffer from it.
     */
    public BufferBuilder(int capacity) {
    }

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { // begin
        if (building) throw new IllegalStateException("Already building!");
        building = true;
    }

    public BufferBuilder.RenderedBuffer m_231175_() { // end
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        return new RenderedBuffer();
    }

    /**
     * These arguments are dropped here, while Minecraft writes them into its vertex buffer.
     */
    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_7122_(int u, int v) {
        return this;
    }

    @Override
    public VertexConsumer m_7120_(int u, int v) {
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        return this;
    }

    @Override
    public void m_5752_() {
        vertices++;
    }

    public static class RenderedBuffer {
    }
}

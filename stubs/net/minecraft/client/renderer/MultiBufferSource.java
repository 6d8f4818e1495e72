// Stand-in for net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.Map;

public interface MultiBufferSource {
    static MultiBufferSource.BufferSource m_109898_(BufferBuilder builder) { // immediate
        return m_109900_(ImmutableMap.of(), builder);
    }

    static MultiBufferSource.BufferSource m_109900_(Map<RenderType, BufferBuilder> fixedBuffers, BufferBuilder builder) { // immediateWithBuffers
        return new BufferSource(builder, fixedBuffers);
    }

    VertexConsumer m_6299_(RenderType type); // getBuffer

    /** One counting BufferBuilder per render type; ending a batch draws nothing. */
    class BufferSource implements MultiBufferSource {
        protected final Map<RenderType, BufferBuilder> f_109905_; // fixedBuffers

        protected BufferSource(BufferBuilder builder, Map<RenderType, BufferBuilder> fixedBuffers) {
            this.f_109905_ = new HashMap<>(fixedBuffers);
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            // Each render type gets its own new builder, and the builder passed to the constructor
            // is ignored. Vanilla shares that builder among non-fixed types.
            return f_109905_.computeIfAbsent(type, t -> new BufferBuilder(256));
        }

        public void m_109911_() { // endBatch
        }
    }
}

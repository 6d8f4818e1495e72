/*
 * Renders glow in two channels, WIDE and TIGHT, each with its own blur radius and strength. Per
 * frame, clearAndPrepare sizes the targets and seeds each source with scene depth. queueBloomDraw
 * then collects draw actions, flushBloomQueue runs them into the sources, and compositeToMain
 * blurs each source horizontally into blurA, then vertically into blurB, and adds the result onto
 * the main target. Target size and the last flush pose are static state shared by these steps.
 * close frees all targets and forces reallocation.
 */
package net.lansaza.vietnamdelight.client.bloom;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;

public final class BloomRenderer {
    /**
     * Both shaders must be set before compositing. While either is null, compositeToMain draws
     * nothing.
     */
    public static ShaderInstance blurShader;
    public static ShaderInstance compositeShader;

    public enum Channel {
        WIDE,
        TIGHT
    }

    /**
     * Holds the per-channel targets and pending draws. The targets are null until ensureTargets
     * runs, and again after close.
     */
    private static final class ChannelState {
        RenderTarget source;
        RenderTarget blurA;
        RenderTarget blurB;
        final List<Runnable> queue = new ArrayList<>();
        float blurRadius;
        float compositeStrength;

        ChannelState(float blurRadius, float compositeStrength) {
            this.blurRadius = blurRadius;
            this.compositeStrength = compositeStrength;
        }
    }

    /**
     * WIDE uses the larger blur radius 14 at strength 0.9, and TIGHT the small radius 2.5 at
     * strength 1.3.
     */
    private static final Map<Channel, ChannelState> CHANNELS = new EnumMap<>(Map.of(
            Channel.WIDE, new ChannelState(14.0F, 0.9F),
            Channel.TIGHT, new ChannelState(2.5F, 1.3F)
    ));

    /**
     * A value of -1 means no targets are allocated, so the next ensureTargets rebuilds.
     */
    private static int width = -1;
    private static int height = -1;
    private static Matrix4f flushPose;

    private BloomRenderer() {
    }

    private static void ensureTargets() {
        Minecraft mc = Minecraft.m_91087_();
        RenderTarget main = mc.m_91385_();
        // Only WIDE's source is checked because all channels are created and freed together. A
        // resize of the main target, or a prior close, triggers a full rebuild.
        if (width == main.f_83915_ && height == main.f_83916_ && CHANNELS.get(Channel.WIDE).source != null) {
            return;
        }

        close();
        width = main.f_83915_;
        height = main.f_83916_;

        for (ChannelState channel : CHANNELS.values()) {
            // Only the source target has a depth buffer, which it needs to receive scene depth.
            // The blur targets are color-only.
            channel.source = new RenderTarget(true) {
            };
            channel.source.m_83941_(width, height, Minecraft.f_91002_);
            channel.source.m_83931_(0.0F, 0.0F, 0.0F, 0.0F);

            channel.blurA = new RenderTarget(false) {
            };
            channel.blurA.m_83941_(width, height, Minecraft.f_91002_);
            channel.blurA.m_83931_(0.0F, 0.0F, 0.0F, 0.0F);

            channel.blurB = new RenderTarget(false) {
            };
            channel.blurB.m_83941_(width, height, Minecraft.f_91002_);
            channel.blurB.m_83931_(0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    /**
     * Also drops pending draw actions, so nothing queued before a resize survives it.
     */
    public static void close() {
        for (ChannelState channel : CHANNELS.values()) {
            channel.queue.clear();
            if (channel.source != null) {
                channel.source.m_83930_();
                channel.source = null;
            }
            if (channel.blurA != null) {
                channel.blurA.m_83930_();
                channel.blurA = null;
            }
            if (channel.blurB != null) {
                channel.blurB.m_83930_();
                channel.blurB = null;
            }
        }
        width = -1;
        height = -1;
    }

    public static void clearAndPrepare() {
        ensureTargets();
        Minecraft mc = Minecraft.m_91087_();
        for (ChannelState channel : CHANNELS.values()) {
            // Start each source empty but with the scene's depth, so bloom draws are occluded
            channel.source.m_83954_(Minecraft.f_91002_);
            channel.source.m_83945_(mc.m_91385_());
        }
        // Rebinds the main target so later scene rendering writes there again.
        mc.m_91385_().m_83947_(false);
    }

    public static void queueBloomDraw(Channel channel, Runnable drawAction) {
        ChannelState state = CHANNELS.get(channel);
        // Draws queued before targets exist, or after close, are silently dropped.
        if (state.source == null) {
            return;
        }
        state.queue.add(drawAction);
    }

    /**
     * Returns the pose of the current or most recent flush so draw actions can position geometry.
     * It is null before the first flush.
     */
    public static Matrix4f getFlushPose() {
        return flushPose;
    }

    public static void flushBloomQueue(Matrix4f pose) {
        flushPose = pose;
        Minecraft mc = Minecraft.m_91087_();
        for (ChannelState channel : CHANNELS.values()) {
            // Empty channels skip all state changes, and their queue is still cleared.
            if (channel.source == null || channel.queue.isEmpty()) {
                channel.queue.clear();
                continue;
            }

            // Draws go into the source with an LEQUAL depth test (515) against the copied scene
            // depth and standard alpha blending. The main target is rebound afterwards.
            channel.source.m_83947_(false);
            RenderSystem.enableDepthTest();
            RenderSystem.depthFunc(515);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            for (Runnable drawAction : channel.queue) {
                drawAction.run();
            }
            channel.queue.clear();
            RenderSystem.disableBlend();
            mc.m_91385_().m_83947_(false);
        }
    }

    public static void compositeToMain() {
        if (blurShader == null || compositeShader == null) {
            return;
        }
        for (ChannelState channel : CHANNELS.values()) {
            if (channel.source == null) {
                continue;
            }
            compositeChannel(channel);
        }
    }

    /**
     * The projection's m22 and m32 entries and the source depth texture in slot 1 go to both blur
     * passes and to the composite.
     */
    private static void compositeChannel(ChannelState channel) {
        Matrix4f proj = RenderSystem.getProjectionMatrix();
        float projA = proj.m22();
        float projB = proj.m32();

        // Separable blur: horizontal pass into blurA, vertical pass into blurB
        blitFullscreen(channel.source, channel.blurA, blurShader, shader -> {
            shader.m_173356_("BlurDir").m_7971_(1.0F, 0.0F);
            shader.m_173356_("Radius").m_5985_(channel.blurRadius);
            shader.m_173356_("ProjA").m_5985_(projA);
            shader.m_173356_("ProjB").m_5985_(projB);
            RenderSystem.setShaderTexture(1, channel.source.m_83980_());
        });

        blitFullscreen(channel.blurA, channel.blurB, blurShader, shader -> {
            shader.m_173356_("BlurDir").m_7971_(0.0F, 1.0F);
            shader.m_173356_("Radius").m_5985_(channel.blurRadius);
            shader.m_173356_("ProjA").m_5985_(projA);
            shader.m_173356_("ProjB").m_5985_(projB);
            RenderSystem.setShaderTexture(1, channel.source.m_83980_());
        });

        Minecraft mc = Minecraft.m_91087_();
        RenderTarget main = mc.m_91385_();
        // Adds onto the main target with ONE,ONE blending and no depth test. Slot 0 holds the
        // blurred color, slot 1 the channel depth and slot 2 the main depth. Default blend and
        // depth state are restored afterwards.
        main.m_83947_(false);
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);

        RenderSystem.setShaderTexture(0, channel.blurB.m_83975_());
        RenderSystem.setShaderTexture(1, channel.source.m_83980_());
        RenderSystem.setShaderTexture(2, main.m_83980_());
        RenderSystem.setShader(() -> compositeShader);
        compositeShader.m_173356_("ScreenSize").m_7971_((float) width, (float) height);
        compositeShader.m_173356_("Strength").m_5985_(channel.compositeStrength);
        compositeShader.m_173356_("ProjA").m_5985_(projA);
        compositeShader.m_173356_("ProjB").m_5985_(projB);
        drawFullscreenQuad(compositeShader);

        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();
    }

    /**
     * Binds the output with its viewport and draws the input's color texture through the shader,
     * with ScreenSize set to the output's size. extraUniforms adds the remaining uniforms, then
     * the main target is rebound.
     */
    private static void blitFullscreen(RenderTarget input, RenderTarget output, ShaderInstance shader, Consumer<ShaderInstance> extraUniforms) {
        output.m_83947_(true);
        RenderSystem.disableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderTexture(0, input.m_83975_());
        RenderSystem.setShader(() -> shader);
        shader.m_173356_("ScreenSize").m_7971_((float) output.f_83915_, (float) output.f_83916_);
        extraUniforms.accept(shader);
        drawFullscreenQuad(shader);
        Minecraft.m_91087_().m_91385_().m_83947_(false);
    }

    /**
     * Four clip-space corners from -1 to 1 cover the whole target using position-only vertices.
     * The shader is applied before the upload and cleared after it.
     */
    private static void drawFullscreenQuad(ShaderInstance shader) {
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85814_);
        buffer.m_5483_(-1.0D, -1.0D, 0.0D).m_5752_();
        buffer.m_5483_(1.0D, -1.0D, 0.0D).m_5752_();
        buffer.m_5483_(1.0D, 1.0D, 0.0D).m_5752_();
        buffer.m_5483_(-1.0D, 1.0D, 0.0D).m_5752_();
        shader.m_173363_();
        BufferUploader.m_231202_(buffer.m_231175_());
        shader.m_173362_();
    }
}

/*
 * Petal particle that takes its motion from BougainvilleaPetalParticle but leaves its batched
 * render empty. Instead it draws itself from a static list of live instances. Construction adds
 * each particle to ACTIVE, and m_107274_ removes it. renderAllManually, given a pose and partial
 * tick, walks a copy of ACTIVE and prunes dead particles or ones from another level. It then has
 * each survivor draw a white quad at once and queue a gold-tinted copy on the TIGHT channel of
 * BloomRenderer. drawQuad sets up its own shader, texture and blend state for each quad.
 */
package net.lansaza.vietnamdelight.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.client.bloom.BloomRenderer;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Golden Flamboyant petal. Shares motion with BougainvilleaPetalParticle but draws itself
 * manually with a warm gold bloom.
 */
@OnlyIn(Dist.CLIENT)
public class GoldenFlamboyantPetalParticle extends BougainvilleaPetalParticle {

    public static GoldenFlamboyantPetalParticleProvider provider(SpriteSet spriteSet) {
        return new GoldenFlamboyantPetalParticleProvider(spriteSet);
    }

    public static class GoldenFlamboyantPetalParticleProvider extends BougainvilleaPetalParticleProvider {
        private final SpriteSet spriteSet;

        public GoldenFlamboyantPetalParticleProvider(SpriteSet spriteSet) {
            super(spriteSet);
            // A separate copy of the sprites lets m_6966_ build this subclass instead of the
            // parent's particle.
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new GoldenFlamboyantPetalParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    /**
     * Holds every constructed instance until m_107274_ removes it or renderAllManually prunes it.
     * Being static, it is shared across levels.
     */
    private static final List<GoldenFlamboyantPetalParticle> ACTIVE = new ArrayList<>();

    protected GoldenFlamboyantPetalParticle(ClientLevel world, double x, double y, double z,
                                             double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z, vx, vy, vz, spriteSet);
        // Smaller quad size.
        this.f_107663_ = (0.10f + this.f_107223_.m_188501_() * 0.10f) * 0.7f;
        ACTIVE.add(this);
    }

    @Override
    public void m_107274_() {
        super.m_107274_();
        ACTIVE.remove(this);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107434_;
    }

    // Drawn in renderAllManually instead.
    @Override
    public void m_5744_(com.mojang.blaze3d.vertex.VertexConsumer buffer, Camera camera, float partialTick) {
    }

    public static void renderAllManually(Matrix4f pose, float partialTick) {
        if (ACTIVE.isEmpty()) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        Camera camera = mc.f_91063_.m_109153_();
        // The loop runs over a copy, because removing from ACTIVE while iterating the same
        // ArrayList would throw ConcurrentModificationException.
        for (GoldenFlamboyantPetalParticle particle : new ArrayList<>(ACTIVE)) {
            // Particles for which m_107276_ returns false are dropped, as are those whose level is
            // no longer the client's current one, for example after a world change.
            if (!particle.m_107276_() || particle.f_107208_ != mc.f_91073_) {
                ACTIVE.remove(particle);
                continue;
            }

            particle.drawSelf(camera, pose, partialTick);
        }
    }

    private void drawSelf(Camera camera, Matrix4f pose, float partialTick) {
        double camX = camera.m_90583_().f_82479_;
        double camY = camera.m_90583_().f_82480_;
        double camZ = camera.m_90583_().f_82481_;

        // Camera-relative position, interpolated between last tick and this tick.
        float relX = (float) (Mth.m_14139_(partialTick, this.f_107209_, this.f_107212_) - camX);
        float relY = (float) (Mth.m_14139_(partialTick, this.f_107210_, this.f_107213_) - camY);
        float relZ = (float) (Mth.m_14139_(partialTick, this.f_107211_, this.f_107214_) - camZ);

        Quaternionf rotation = this.getRotation(partialTick);
        float size = this.m_5902_(partialTick);
        float u0 = this.m_5970_();
        float u1 = this.m_5952_();
        float v0 = this.m_5951_();
        float v1 = this.m_5950_();
        // Alpha is f_107230_ scaled to 0..255, and the bloom copy is capped at 190. For example,
        // 0.5 gives 127 and 95.
        int alpha = Mth.m_14045_((int) (this.f_107230_ * 255f), 0, 255);
        int bloomA = Mth.m_14045_((int) (this.f_107230_ * 190f), 0, 255);

        // The untinted quad is drawn now. The bloom lambda reuses the same captured position,
        // rotation, size and UVs, but runs later with BloomRenderer.getFlushPose() in place of
        // pose, tinted 255, 230, 160.
        drawQuad(pose, relX, relY, relZ, rotation, size, u0, u1, v0, v1, 255, 255, 255, alpha);

        // Warm gold bloom on the tight channel.
        BloomRenderer.queueBloomDraw(BloomRenderer.Channel.TIGHT,
                () -> drawQuad(BloomRenderer.getFlushPose(), relX, relY, relZ, rotation, size,
                        u0, u1, v0, v1, 255, 230, 160, bloomA));
    }

    private static void drawQuad(Matrix4f pose, float x, float y, float z, Quaternionf rotation, float size,
                                 float u0, float u1, float v0, float v1, int r, int g, int b, int alpha) {
        // Zero alpha skips every state change and the upload.
        if (alpha <= 0) {
            return;
        }

        // State is set on every call because the same method runs both directly and from the bloom
        // queue. Culling is off so the petal shows from both sides.
        RenderSystem.setShader(GameRenderer::m_172820_);
        RenderSystem.setShaderTexture(0, TextureAtlas.f_118260_);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableCull();

        // Unit corners are rotated, scaled by size and offset to the position. The uv table pairs
        // each corner with its texture corner in the same order.
        Vector3f[] corners = new Vector3f[] {
                new Vector3f(-1.0f, -1.0f, 0.0f),
                new Vector3f(-1.0f, 1.0f, 0.0f),
                new Vector3f(1.0f, 1.0f, 0.0f),
                new Vector3f(1.0f, -1.0f, 0.0f)
        };
        float[][] uv = new float[][] {
                {u1, v1}, {u1, v0}, {u0, v0}, {u0, v1}
        };

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        // Starts a QUADS batch. Each vertex writes its position through pose, then uv and colour,
        // and BufferUploader draws the finished buffer at once.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);

        for (int i = 0; i < corners.length; i++) {
            Vector3f corner = corners[i];
            corner.rotate(rotation);
            corner.mul(size);
            buffer.m_252986_(pose, x + corner.x, y + corner.y, z + corner.z)
                    .m_7421_(uv[i][0], uv[i][1])
                    .m_6122_(r, g, b, alpha)
                    .m_5752_();
        }

        BufferUploader.m_231202_(buffer.m_231175_());
        // Cull and blend are restored afterwards, while the depth test is left enabled.
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }
}

/*
 * Drives the client-side glow effect for golden flamboyant blocks. Each client tick at END, it
 * asks FlamboyantGlowScanner to refresh its cached block list. During level rendering,
 * AFTER_SOLID_BLOCKS prepares BloomRenderer; AFTER_PARTICLES renders petal particles, queues one
 * TIGHT-channel glow draw per cached source, flushes the queue with the stage's pose and
 * composites the result. The private helpers draw camera-relative textured quads with white vertex
 * colour, each uploaded as its own draw.
 */
package net.lansaza.vietnamdelight.client.bloom;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.lansaza.vietnamdelight.client.particle.GoldenFlamboyantPetalParticle;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Registered on the Forge event bus for the client side only, so both handlers below are static
 * and hold no per-instance state.
 */
@Mod.EventBusSubscriber(modid = "vietnam_delight", value = Dist.CLIENT)
public class FlamboyantBloomRenderEvents {

    /**
     * Each texture belongs to one GlowShape: petals, flower and sapling in that order.
     */
    private static final ResourceLocation PETALS_TEXTURE = new ResourceLocation("vietnam_delight", "textures/block/golden_flamboyant_petals.png");
    private static final ResourceLocation FLOWER_TEXTURE = new ResourceLocation("vietnam_delight", "textures/block/golden_flamboyant_flower.png");
    private static final ResourceLocation SAPLING_TEXTURE = new ResourceLocation("vietnam_delight", "textures/block/golden_flamboyant_sapling_glow.png");

    /**
     * Maximum value of the 8-bit alpha channel passed to every vertex below.
     */
    private static final int FULL_ALPHA = 255;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in two phases; only END runs the scanner, so it runs once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        FlamboyantGlowScanner.onClientTick();
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Only these two stages do work. Preparing here, before the AFTER_PARTICLES stage of the
        // same frame, lets the queue and flush below start from the state clearAndPrepare sets up.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) {
            BloomRenderer.clearAndPrepare();
        } else if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            // The same pose goes to the particles and to the flush, so both use the stage's
            // transform.
            Matrix4f pose = event.getPoseStack().m_85850_().m_252922_();
            GoldenFlamboyantPetalParticle.renderAllManually(pose, event.getPartialTick());
            // Queueing must come before flushBloomQueue, and compositing after it; otherwise this
            // frame's block glow would miss the flush or the composite.
            queueScannedBlockGlow();
            BloomRenderer.flushBloomQueue(pose);
            BloomRenderer.compositeToMain();
        }
    }

    /**
     * Returns early on an empty cache, before the camera is read.
     */
    private static void queueScannedBlockGlow() {
        List<FlamboyantGlowScanner.GlowSource> sources = FlamboyantGlowScanner.getCachedSources();
        if (sources.isEmpty()) return;

        // Camera coordinates are read once per frame and shared by every source in the loop.
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        double camX = camera.m_90583_().f_82479_;
        double camY = camera.m_90583_().f_82480_;
        double camZ = camera.m_90583_().f_82481_;

        for (FlamboyantGlowScanner.GlowSource source : sources) {
            BlockPos pos = source.pos();
            // Subtracting in double before the float cast keeps offsets small and precise far from
            // the origin: block x 30000 with camera x 29998.5 gives relX 1.5.
            float relX = (float) (pos.m_123341_() - camX);
            float relY = (float) (pos.m_123342_() - camY);
            float relZ = (float) (pos.m_123343_() - camZ);

            FlamboyantGlowScanner.GlowShape shape = source.shape();
            Direction facing = source.facing();

            // The lambda captures this frame's offsets, shape and facing but fetches the pose only
            // when the queue is flushed, through getFlushPose.
            BloomRenderer.queueBloomDraw(BloomRenderer.Channel.TIGHT, () -> {
                Matrix4f pose = BloomRenderer.getFlushPose();
                switch (shape) {
                    case PETALS -> drawPetals(pose, relX, relY, relZ);
                    case FLOWER -> drawFlower(pose, relX, relY, relZ, facing);
                    case SAPLING -> drawSaplingCross(pose, relX, relY, relZ);
                }
            });
        }
    }

    /**
     * One horizontal quad one pixel above the block floor (y = 0.0625), covering the full 0..1
     * square in X and Z.
     */
    private static void drawPetals(Matrix4f pose, float ox, float oy, float oz) {
        beginTextured(PETALS_TEXTURE);
        float y = 1f / 16f;
        drawQuadXZ(pose, ox, oy, oz,
                0, y, 0,
                1, 1,
                FULL_ALPHA);
        endTextured();
    }

    private static void drawFlower(Matrix4f pose, float ox, float oy, float oz, Direction facing) {
        // A null facing falls through to SOUTH, which uses the default box.
        if (facing == null) facing = Direction.SOUTH;
        // Thin 1-pixel slab against the side the flower faces, in 1/16 block units
        float[] box = switch (facing) {
            // Boxes are minX, minY, minZ, maxX, maxY, maxZ; NORTH gives z from 15 to 16 pixels,
            // which is 0.9375 to 1.0 blocks.
            case NORTH -> new float[]{0, 0, 15, 16, 16, 16};
            case EAST -> new float[]{0, 0, 0, 1, 16, 16};
            case WEST -> new float[]{15, 0, 0, 16, 16, 16};
            case UP -> new float[]{0, 0, 0, 16, 1, 16};
            case DOWN -> new float[]{0, 15, 0, 16, 16, 16};
            default -> new float[]{0, 0, 0, 16, 16, 1};
        };

        // Dividing by 16 turns pixel units into block units.
        float minX = box[0] / 16f, minY = box[1] / 16f, minZ = box[2] / 16f;
        float maxX = box[3] / 16f, maxY = box[4] / 16f, maxZ = box[5] / 16f;

        beginTextured(FLOWER_TEXTURE);
        // Draw a single quad across the middle of the box's thinnest axis
        float dx = maxX - minX, dy = maxY - minY, dz = maxZ - minZ;
        // Ties go to Z first, then X. EAST has dx 1/16 and dy, dz 1, so dz <= dx fails and dx <=
        // dy picks the YZ quad at midX 1/32. UP has dy 1/16, so both tests fail and the XZ quad at
        // midY 1/32 is drawn.
        if (dz <= dx && dz <= dy) {
            float midZ = (minZ + maxZ) / 2f;
            drawQuadXY(pose, ox, oy, oz, minX, minY, midZ, maxX, maxY, FULL_ALPHA);
        } else if (dx <= dy) {
            float midX = (minX + maxX) / 2f;
            drawQuadYZ(pose, ox, oy, oz, midX, minY, minZ, maxY, maxZ, FULL_ALPHA);
        } else {
            float midY = (minY + maxY) / 2f;
            drawQuadXZ(pose, ox, oy, oz, minX, midY, minZ, maxX, maxZ, FULL_ALPHA);
        }
        endTextured();
    }

    /**
     * Two diagonal quads cross at the block centre, inset 0.05 from each edge and spanning the
     * full height. All eight vertices go into one buffer and one upload.
     */
    private static void drawSaplingCross(Matrix4f pose, float ox, float oy, float oz) {
        beginTextured(SAPLING_TEXTURE);
        Tesselator tesselator = Tesselator.m_85913_();
        var buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);

        float min = 0.05f;
        float max = 0.95f;
        float minY = 0f;
        float maxY = 1f;
        int alpha = FULL_ALPHA;
        // The first four vertices run from corner (min,min) to (max,max); the next four use the
        // other diagonal.
        quadVertex(buffer, pose, ox, oy, oz, min, minY, min, 0, 1, alpha);
        quadVertex(buffer, pose, ox, oy, oz, max, minY, max, 1, 1, alpha);
        quadVertex(buffer, pose, ox, oy, oz, max, maxY, max, 1, 0, alpha);
        quadVertex(buffer, pose, ox, oy, oz, min, maxY, min, 0, 0, alpha);
        quadVertex(buffer, pose, ox, oy, oz, min, minY, max, 0, 1, alpha);
        quadVertex(buffer, pose, ox, oy, oz, max, minY, min, 1, 1, alpha);
        quadVertex(buffer, pose, ox, oy, oz, max, maxY, min, 1, 0, alpha);
        quadVertex(buffer, pose, ox, oy, oz, min, maxY, max, 0, 0, alpha);

        BufferUploader.m_231202_(buffer.m_231175_());
        endTextured();
    }

    /**
     * Culling is turned off so single quads are visible from both sides. Every begin must be
     * followed by endTextured, which turns culling back on whatever its earlier state was.
     */
    private static void beginTextured(ResourceLocation texture) {
        RenderSystem.setShader(GameRenderer::m_172820_);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.disableCull();
    }

    private static void endTextured() {
        RenderSystem.enableCull();
    }

    /**
     * Each quad helper starts a QUADS buffer, writes four vertices and uploads them at once, so
     * each call is a separate draw with the shader and texture set by beginTextured.
     */
    private static void drawQuadXZ(Matrix4f pose, float ox, float oy, float oz,
                                   float minX, float y, float minZ,
                                   float maxX, float maxZ, int alpha) {
        Tesselator tesselator = Tesselator.m_85913_();
        var buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        // UV (0,0) sits at the min corner and (1,1) at the max corner.
        quadVertex(buffer, pose, ox, oy, oz, minX, y, minZ, 0, 0, alpha);
        quadVertex(buffer, pose, ox, oy, oz, minX, y, maxZ, 0, 1, alpha);
        quadVertex(buffer, pose, ox, oy, oz, maxX, y, maxZ, 1, 1, alpha);
        quadVertex(buffer, pose, ox, oy, oz, maxX, y, minZ, 1, 0, alpha);
        BufferUploader.m_231202_(buffer.m_231175_());
    }

    private static void drawQuadXY(Matrix4f pose, float ox, float oy, float oz,
                                   float minX, float minY, float z,
                                   float maxX, float maxY, int alpha) {
        Tesselator tesselator = Tesselator.m_85913_();
        var buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        // v is 1 at minY and 0 at maxY, so the top row of the image lands at the top of the quad;
        // drawQuadYZ uses the same mapping.
        quadVertex(buffer, pose, ox, oy, oz, minX, minY, z, 0, 1, alpha);
        quadVertex(buffer, pose, ox, oy, oz, minX, maxY, z, 0, 0, alpha);
        quadVertex(buffer, pose, ox, oy, oz, maxX, maxY, z, 1, 0, alpha);
        quadVertex(buffer, pose, ox, oy, oz, maxX, minY, z, 1, 1, alpha);
        BufferUploader.m_231202_(buffer.m_231175_());
    }

    private static void drawQuadYZ(Matrix4f pose, float ox, float oy, float oz,
                                   float x, float minY, float minZ,
                                   float maxY, float maxZ, int alpha) {
        Tesselator tesselator = Tesselator.m_85913_();
        var buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        quadVertex(buffer, pose, ox, oy, oz, x, minY, minZ, 0, 1, alpha);
        quadVertex(buffer, pose, ox, oy, oz, x, maxY, minZ, 0, 0, alpha);
        quadVertex(buffer, pose, ox, oy, oz, x, maxY, maxZ, 1, 0, alpha);
        quadVertex(buffer, pose, ox, oy, oz, x, minY, maxZ, 1, 1, alpha);
        BufferUploader.m_231202_(buffer.m_231175_());
    }

    /**
     * The block-local position is added to the camera-relative origin before it is passed with the
     * pose. The white colour leaves texture colours unchanged, and alpha is the only value that
     * varies.
     */
    private static void quadVertex(BufferBuilder buffer, Matrix4f pose,
                                   float ox, float oy, float oz,
                                   float x, float y, float z,
                                   float u, float v, int alpha) {
        buffer.m_252986_(pose, ox + x, oy + y, oz + z)
                .m_7421_(u, v)
                .m_6122_(255, 255, 255, alpha)
                .m_5752_();
    }
}

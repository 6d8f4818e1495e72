/*
 * Draws every rope connection of the current level each frame as a sagging strip of textured
 * quads, with lantern blocks hanging from it. While a first node is chosen, it also draws a
 * translucent preview rope. onRenderLevelStage reads the camera position once and passes it down
 * so renderConnection, drawQuad and addVertex emit camera-relative vertices. All geometry goes
 * into one shared buffer source, which is flushed once at the end.
 */
package net.lansaza.vietnamdelight.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.rope.RopeConnection;
import net.lansaza.vietnamdelight.rope.RopeConnectionManager;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vietnam_delight", value = Dist.CLIENT)
public class RopeRenderEvents {

    /**
     * While this is non-null, each frame draws a preview rope from this node to the player's eye.
     * It is public mutable state that is read every frame.
     */
    public static BlockPos ghostFirstNode = null;
    private static final ResourceLocation ROPE_TEX = new ResourceLocation("vietnam_delight", "textures/entities/rope.png");

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires for several stages per frame, so drawing only at this one keeps ropes
        // from being drawn more than once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) return;

        Minecraft mc = Minecraft.m_91087_();
        Level level = mc.f_91073_;
        if (level == null) return;

        PoseStack poseStack = event.getPoseStack();
        Camera camera = mc.f_91063_.m_109153_();
        double camX = camera.m_90583_().f_82479_;
        double camY = camera.m_90583_().f_82480_;
        double camZ = camera.m_90583_().f_82481_;

        MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();
        BlockRenderDispatcher dispatcher = mc.m_91289_();
        BlockState lanternState = VietnamDelightModBlocks.PAPER_LANTERN.get().m_49966_();

        for (RopeConnection conn : RopeConnectionManager.getConnections(level)) {
            renderConnection(conn, poseStack, buffer, camX, camY, camZ, dispatcher, lanternState);
        }

        // Preview rope from the first chosen node to the player's eyes
        if (ghostFirstNode != null && mc.f_91074_ != null) {
            // The preview runs from the node's block center to the eye and is shown only within 15
            // blocks. Its end is snapped to the block containing the eye so it can form a
            // RopeConnection.
            Vec3 start = Vec3.m_82512_(ghostFirstNode);
            Vec3 end = mc.f_91074_.m_20299_(event.getPartialTick());
            if (start.m_82509_(end, 15)) {
                RopeConnection ghostConn = new RopeConnection(ghostFirstNode, BlockPos.m_274446_(end));
                renderConnection(ghostConn, poseStack, buffer, camX, camY, camZ, dispatcher, lanternState, true);
            }
        }

        // Flushes the batched rope and lantern geometry. Without this, the vertices queued above
        // would not be drawn at this stage.
        buffer.m_109911_();
    }

    private static void renderConnection(RopeConnection conn, PoseStack poseStack, MultiBufferSource buffer, double camX, double camY, double camZ, BlockRenderDispatcher dispatcher, BlockState lanternState) {
        renderConnection(conn, poseStack, buffer, camX, camY, camZ, dispatcher, lanternState, false);
    }

    /**
     * Builds the rope from 16 straight segments between the two node block centers, each drawn as
     * two crossed quads. Lanterns are then placed along it.
     */
    private static void renderConnection(RopeConnection conn, PoseStack poseStack, MultiBufferSource buffer, double camX, double camY, double camZ, BlockRenderDispatcher dispatcher, BlockState lanternState, boolean ghost) {
        VertexConsumer ropeBuffer = buffer.m_6299_(RenderType.m_110473_(ROPE_TEX));
        int segments = 16;
        float ropeWidth = 0.05F;

        Vec3 start = Vec3.m_82512_(conn.nodeA);
        Vec3 end = Vec3.m_82512_(conn.nodeB);

        // Sag the rope along a sine curve between the two nodes
        for (int i = 0; i < segments; i++) {
            // Segment i spans t from i/16 to (i+1)/16. Each point is lowered by 0.5*sin(pi*t), so
            // the ends stay on the nodes and the middle (t=0.5, at i=8) hangs 0.5 blocks low.
            float t1 = (float) i / segments;
            float t2 = (float) (i + 1) / segments;
            Vec3 p1 = new Vec3(Mth.m_14139_(t1, start.f_82479_, end.f_82479_), Mth.m_14139_(t1, start.f_82480_, end.f_82480_) - Math.sin(Math.PI * t1) * 0.5, Mth.m_14139_(t1, start.f_82481_, end.f_82481_));
            Vec3 p2 = new Vec3(Mth.m_14139_(t2, start.f_82479_, end.f_82479_), Mth.m_14139_(t2, start.f_82480_, end.f_82480_) - Math.sin(Math.PI * t2) * 0.5, Mth.m_14139_(t2, start.f_82481_, end.f_82481_));
            Vec3 dir = p2.m_82546_(p1).m_82541_();
            // side1 is perpendicular to the segment and to world up, and side2 is perpendicular to
            // both. The two quads therefore cross, giving the rope width from any angle. Each
            // extends 0.05 to either side.
            Vec3 side1 = dir.m_82537_(new Vec3(0, 1, 0)).m_82541_().m_82490_(ropeWidth);
            Vec3 side2 = dir.m_82537_(side1).m_82541_().m_82490_(ropeWidth);
            drawQuad(ropeBuffer, poseStack, p1, p2, side1, ghost, camX, camY, camZ);
            drawQuad(ropeBuffer, poseStack, p1, p2, side2, ghost, camX, camY, camZ);
        }

        if (!conn.lanterns.isEmpty()) {
            for (RopeConnection.LanternEntry entry : conn.lanterns) {
                // Entries whose state is not a lantern block are skipped.
                if (!(entry.state.m_60734_() instanceof LanternBlock)) continue;
                Vec3 lp = conn.getPoint(entry.t);
                // Lanterns sag 0.3*sin(pi*t) below the point from getPoint. At t=0.5 their origin
                // drops 0.3+0.75=1.05 blocks and shifts -0.25 on x and z before the 0.8 scale.
                double sag = Math.sin(Math.PI * entry.t) * 0.3;
                Vec3 lanternPos = new Vec3(lp.f_82479_ - 0.25, lp.f_82480_ - 0.75 - sag, lp.f_82481_ - 0.25);
                // Push and pop keep this translate and scale from leaking into the next lantern.
                poseStack.m_85836_();
                poseStack.m_85837_(lanternPos.f_82479_ - camX, lanternPos.f_82480_ - camY, lanternPos.f_82481_ - camZ);
                poseStack.m_85841_(0.8F, 0.8F, 0.8F);
                dispatcher.m_110912_(entry.state, poseStack, buffer, 15728880, OverlayTexture.f_118083_);
                poseStack.m_85849_();
            }
        }
    }

    /**
     * Emits one quad from p1 to p2, offset by plus and minus side. u runs across the width and v
     * along the segment, so every segment maps the whole texture.
     */
    private static void drawQuad(VertexConsumer buffer, PoseStack stack, Vec3 p1, Vec3 p2, Vec3 side, boolean ghost, double camX, double camY, double camZ) {
        addVertex(buffer, stack, p1.m_82546_(side), ghost, camX, camY, camZ, 0, 0);
        addVertex(buffer, stack, p1.m_82549_(side), ghost, camX, camY, camZ, 1, 0);
        addVertex(buffer, stack, p2.m_82549_(side), ghost, camX, camY, camZ, 1, 1);
        addVertex(buffer, stack, p2.m_82546_(side), ghost, camX, camY, camZ, 0, 1);
    }

    private static void addVertex(VertexConsumer buffer, PoseStack stack, Vec3 pos, boolean ghost, double camX, double camY, double camZ, float u, float v) {
        // Positions become camera-relative before the pose matrix applies. Preview ropes get alpha
        // 0.7 and real ones 1.0, and every vertex shares one fixed light value and an upward
        // normal.
        buffer.m_252986_(stack.m_85850_().m_252922_(), (float) (pos.f_82479_ - camX), (float) (pos.f_82480_ - camY), (float) (pos.f_82481_ - camZ))
                .m_85950_(1.0F, 1.0F, 1.0F, ghost ? 0.7F : 1.0F)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_5601_(0, 1, 0)
                .m_5752_();
    }
}

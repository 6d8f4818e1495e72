// Stand-in for net.minecraft.client.renderer.GameRenderer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

/** One frame as the game runs it (camera, ViewportEvent, level stages, HUD, screen); nothing reaches a screen. */
public class GameRenderer {
    private static ShaderInstance positionTexColorShader; // core shaders are not loaded
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Camera m_109153_() { // getMainCamera
        return mainCamera;
    }

    /**
     * Always null here, since nothing assigns the field. Vanilla returns the core shader loaded on
     * resource reload.
     */
    public static ShaderInstance m_172820_() { // getPositionTexColorShader
        return positionTexColorShader;
    }

    public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) { // render
        if (renderLevel && minecraft.f_91073_ != null && minecraft.f_91074_ != null) m_109089_(partialTick, nanoTime, new PoseStack());
        GuiGraphics graphics = new GuiGraphics(minecraft, minecraft.m_91269_().m_110104_());
        if (minecraft.f_91074_ != null) minecraft.f_91065_.m_280421_(graphics, partialTick);
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(graphics, 0, 0, partialTick);
    }

    public void m_109089_(float partialTick, long nanoTime, PoseStack poseStack) { // renderLevel
        Camera camera = mainCamera;
        camera.m_90575_(minecraft.f_91073_, minecraft.f_91074_, false, false, partialTick);
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(this, camera, partialTick, camera.m_90590_(), camera.m_90589_(), 0F);
        MinecraftForge.EVENT_BUS.post(angles);
        camera.setAnglesInternal(angles.getYaw(), angles.getPitch());
        poseStack.m_252781_(Axis.f_252403_.m_252977_(angles.getRoll()));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(camera.m_90589_()));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(camera.m_90590_() + 180F));
        var buffers = minecraft.m_91269_().m_110104_();
        // Only this stage and AFTER_PARTICLES are posted. Forge's level renderer also posts the
        // sky, cutout, entity, weather and other stages.
        stage(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS, poseStack, partialTick);
        for (Entity e : minecraft.f_91073_.m_104735_()) {
            if (e == camera.m_90592_()) continue;
            var p = camera.m_90583_();
            // Every other entity is drawn at full brightness with no culling. Vanilla computes
            // each entity's light and skips entities outside the view.
            minecraft.m_91290_().m_114384_(e, e.m_20185_() - p.f_82479_, e.m_20186_() - p.f_82480_, e.m_20189_() - p.f_82481_, e.m_146908_(), partialTick, poseStack, buffers, 0xF000F0);
        }
        buffers.m_109911_();
        minecraft.f_91061_.m_107336_(poseStack, buffers, camera, partialTick);
        stage(RenderLevelStageEvent.Stage.AFTER_PARTICLES, poseStack, partialTick);
    }

    private void stage(RenderLevelStageEvent.Stage stage, PoseStack poseStack, float partialTick) {
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, partialTick));
    }
}

// Stand-in for com.mojang.blaze3d.systems.RenderSystem (Minecraft 1.20.1): only what this mod uses.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

/** GL state is not kept: nothing is drawn. Only the projection matrix is read back by callers. */
public class RenderSystem {
    private static final Matrix4f projectionMatrix = new Matrix4f();

    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void defaultBlendFunc() {}

    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {}

    public static void enableDepthTest() {}

    public static void disableDepthTest() {}

    public static void depthFunc(int func) {}

    public static void enableCull() {}

    public static void disableCull() {}

    public static void setShader(Supplier<ShaderInstance> shader) {}

    public static void setShaderTexture(int unit, ResourceLocation texture) {}

    public static void setShaderTexture(int unit, int textureId) {}

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }
}

/*
 * Loads the bloom_blur and bloom_composite shaders from the vietnam_delight namespace on the mod
 * bus, client side only, both using the same vertex format. Each registration callback stores the
 * loaded instance in BloomRenderer's static blurShader or compositeShader field.
 */
package net.lansaza.vietnamdelight.client.bloom;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vietnam_delight",
        bus   = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public class VietnamDelightModShaders {

    /**
     * An IOException from building either ShaderInstance is not caught here and leaves the
     * handler.
     */
    @SubscribeEvent
    public static void registerShaders(RegisterShadersEvent event) throws IOException {

        event.registerShader(new ShaderInstance(
                        event.getResourceProvider(),
                        new ResourceLocation("vietnam_delight", "bloom_blur"),
                        DefaultVertexFormat.f_85814_),
                shader -> BloomRenderer.blurShader = shader
        );

        // Same construction as the blur shader; only the resource name and target field differ.
        event.registerShader(new ShaderInstance(
                        event.getResourceProvider(),
                        new ResourceLocation("vietnam_delight", "bloom_composite"),
                        DefaultVertexFormat.f_85814_),
                shader -> BloomRenderer.compositeShader = shader
        );
    }
}

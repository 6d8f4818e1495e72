// Stand-in for net.minecraft.client.renderer.ShaderInstance (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

/** Keeps the uniform values set; no program is compiled (shader files are not read). */
public class ShaderInstance {
    private final Map<String, Uniform> uniformMap = new HashMap<>();

    public ShaderInstance(ResourceProvider resourceProvider, ResourceLocation shaderLocation, VertexFormat vertexFormat) throws IOException { // Forge
    }

    public Uniform m_173356_(String name) { // getUniform
        return uniformMap.computeIfAbsent(name, Uniform::new);
    }

    public void m_173363_() { // apply
    }

    public void m_173362_() { // clear
    }
}

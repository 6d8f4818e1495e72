// Stand-in for net.minecraft.client.renderer.RenderType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

/** A named render type (one instance per name and texture); it sets up no GL state. */
public class RenderType {
    private static final Map<String, RenderType> TYPES = new HashMap<>();
    private final String name;
    @Nullable
    private final ResourceLocation texture;

    private RenderType(String name, @Nullable ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    private static RenderType of(String name, @Nullable ResourceLocation texture) {
        return TYPES.computeIfAbsent(texture == null ? name : name + "[" + texture + "]", k -> new RenderType(name, texture));
    }

    public static RenderType m_110451_() { // solid
        return of("solid", null);
    }

    public static RenderType m_110457_() { // cutoutMipped
        return of("cutout_mipped", null);
    }

    public static RenderType m_110463_() { // cutout
        return of("cutout", null);
    }

    public static RenderType m_110466_() { // translucent
        return of("translucent", null);
    }

    public static RenderType m_110458_(ResourceLocation texture) { // entityCutoutNoCull
        return of("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) { // entityTranslucent
        return of("entity_translucent", texture);
    }

    public static RenderType m_110488_(ResourceLocation texture) { // eyes
        return of("eyes", texture);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }
}

// Stand-in for net.minecraft.client.renderer.entity.EntityRenderers (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { // register
        PROVIDERS.put(type, provider);
    }

    public static Map<EntityType<?>, EntityRenderer<?>> m_174049_(EntityRendererProvider.Context context) { // createEntityRenderers
        Map<EntityType<?>, EntityRenderer<?>> map = new HashMap<>();
        // Failures pass through unwrapped and the map is mutable, unlike the real method.
        PROVIDERS.forEach((type, provider) -> map.put(type, provider.m_174009_(context)));
        return map;
    }
}

// Stand-in for net.minecraft.resources.ResourceKey (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

/** Interned: one key object per (registry, location), so keys compare with ==, as in the game. */
public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registryName, location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) { this.registryName = registryName; this.location = location; }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> create(ResourceLocation reg, ResourceLocation loc) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(reg + " / " + loc, k -> new ResourceKey<>(reg, loc));
    }
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation loc) { return create(registry.location, loc); } // create
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation loc) { return create(new ResourceLocation("root"), loc); } // createRegistryKey

    public ResourceLocation m_135782_() { return location; } // location

    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}

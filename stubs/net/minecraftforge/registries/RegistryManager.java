// Stand-in for net.minecraftforge.registries.RegistryManager (Forge 47): only what this mod uses.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;

/** The key -> registry lookup. Each registry is made on first ask, so every path reaches the same object.
 *  It is also the live RegistryAccess (what a level's registryAccess() answers). */
public class RegistryManager implements RegistryAccess.Frozen {
    public static final RegistryManager ACTIVE = new RegistryManager();
    private final Map<ResourceKey<?>, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) registries.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }
    public synchronized Collection<ForgeRegistry<?>> all() { return registries.values(); }

    @Override @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        return Optional.of((Registry<E>) (Registry<?>) getRegistry((ResourceKey<Registry<Object>>) (ResourceKey<?>) key));
    }
}

// Stand-in for net.minecraftforge.registries.IForgeRegistry (Forge 47): only what this mod uses.
package net.minecraftforge.registries;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    void register(String key, V value);
    void register(ResourceLocation key, V value);
    @Nullable V getValue(ResourceLocation key);
    @Nullable ResourceLocation getKey(V value);
}

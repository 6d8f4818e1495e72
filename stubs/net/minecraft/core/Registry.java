// Stand-in for net.minecraft.core.Registry (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistry;

/** The one implementation is {@link ForgeRegistry}. */
public interface Registry<T> extends Iterable<T> {
    @Nullable T m_7745_(@Nullable ResourceLocation id); // get
    @Nullable ResourceLocation m_7981_(T value); // getKey
    boolean m_7804_(ResourceLocation id); // containsKey
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key); // getHolder
    Holder<T> m_263177_(T value); // wrapAsHolder
    Iterable<Holder<T>> m_206058_(TagKey<T> tag); // getTagOrEmpty

    static <T> T m_122961_(Registry<? super T> registry, String id, T value) { return m_122965_(registry, new ResourceLocation(id), value); } // register
    @SuppressWarnings("unchecked")
    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) { // register
        ((ForgeRegistry<V>) registry).register(id, value);
        return value;
    }
}

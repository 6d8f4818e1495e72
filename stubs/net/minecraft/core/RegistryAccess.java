// Stand-in for net.minecraft.core.RegistryAccess (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core;

import java.util.NoSuchElementException;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

/** The live one is net.minecraftforge.registries.RegistryManager.ACTIVE (every registry by its key). */
public interface RegistryAccess {
    Frozen f_243945_ = new Frozen() { // EMPTY
        public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) { return Optional.empty(); }
    };

    <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key); // registry
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { // registryOrThrow
        return this.<E>m_6632_(key).orElseThrow(() -> new NoSuchElementException("Missing registry: " + key));
    }

    interface Frozen extends RegistryAccess {}
}

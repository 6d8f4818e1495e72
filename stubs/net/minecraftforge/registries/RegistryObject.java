// Stand-in for net.minecraftforge.registries.RegistryObject (Forge 47): only what this mod uses.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Looks its id up in its registry; get() throws while the entry is absent, as Forge does. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;

    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) { this.name = name; this.registryKey = registryKey; }

    @SuppressWarnings("unchecked")
    @Override public T get() {
        // Each call looks the entry up in the registry again, unlike Forge, which stores the value
        // and refreshes it when registries change.
        ForgeRegistry<Object> reg = RegistryManager.ACTIVE.getRegistry((ResourceKey<Registry<Object>>) (ResourceKey<?>) registryKey);
        return (T) Objects.requireNonNull(reg.containsKey(name) ? reg.getValue(name) : null, () -> "Registry Object not present: " + name);
    }
    public ResourceLocation getId() { return name; }

    @Override public boolean equals(Object o) { return o instanceof RegistryObject<?> r && r.name.equals(name) && r.registryKey.equals(registryKey); }
    @Override public int hashCode() { return Objects.hash(name, registryKey); }
    @Override public String toString() { return "RegistryObject{" + name + "}"; }
}

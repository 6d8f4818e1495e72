// Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge 47): only what this mod uses.
package net.minecraftforge.registries;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** The one registry implementation: id <-> value in registration order, a holder per entry, and tag contents. */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, Holder.Reference<V>> byId = new LinkedHashMap<>();
    private final Map<V, Holder.Reference<V>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();
    @Nullable ResourceLocation defaultKey; // as DefaultedRegistry: unknown ids answer the default entry

    ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        Holder.Reference<V> h = new Holder.Reference<>(this, ResourceKey.m_135785_(key, id), value);
        byId.put(id, h);
        // A value registered again under a second id is accepted here, and getKey then answers the
        // later id, while Forge throws IllegalArgumentException for an object registered under two
        // names.
        byValue.put(value, h);
    }
    @Override public void register(String id, V value) { register(new ResourceLocation(id), value); }

    /** Data-driven registries (configured features) are cleared and refilled when a world opens. */
    public void clear() { byId.clear(); byValue.clear(); tags.clear(); }

    @Override @Nullable public V getValue(ResourceLocation id) {
        Holder.Reference<V> h = id == null ? null : byId.get(id);
        if (h == null && defaultKey != null) h = byId.get(defaultKey);
        return h == null ? null : h.m_203334_();
    }
    @Override @Nullable public V m_7745_(@Nullable ResourceLocation id) { return getValue(id); }
    @Override @Nullable public ResourceLocation getKey(V value) {
        Holder.Reference<V> h = byValue.get(value);
        return h != null ? h.m_205785_().m_135782_() : defaultKey;
    }
    @Override @Nullable public ResourceLocation m_7981_(V value) { return getKey(value); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public boolean m_7804_(ResourceLocation id) { return containsKey(id); }
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public Iterator<V> iterator() { List<V> l = new ArrayList<>(); for (Holder.Reference<V> h : byId.values()) l.add(h.m_203334_()); return l.iterator(); }

    @Override public Optional<Holder.Reference<V>> m_203636_(ResourceKey<V> k) { return Optional.ofNullable(byId.get(k.m_135782_())); }
    @Override public Holder<V> m_263177_(V value) { Holder.Reference<V> h = byValue.get(value); return h != null ? h : Holder.m_205709_(value); }

    // tags: TagKey -> members
    @Override public Iterable<Holder<V>> m_206058_(TagKey<V> tag) {
        List<Holder<V>> l = new ArrayList<>();
        for (V v : tags.getOrDefault(tag, Set.of())) l.add(m_263177_(v));
        return l;
    }
    /** Stand-in host API (launcher data loading, tests): add members to a tag. */
    public void bindTag(TagKey<V> tag, Collection<? extends V> values) { tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).addAll(values); }
    public void resetTags() { tags.clear(); }
    public boolean isIn(TagKey<V> tag, V value) { return tags.getOrDefault(tag, Set.of()).contains(value); }

    @Override public String toString() { return "ForgeRegistry[" + key.m_135782_() + ", " + byId.size() + " entries]"; }
}

// Stand-in for net.minecraft.core.Holder (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core;

import net.minecraftforge.registries.ForgeRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_(); // value
    boolean m_203565_(ResourceKey<T> key); // is(key)
    boolean m_203656_(TagKey<T> tag); // is(tag)

    static <T> Holder<T> m_205709_(T value) { return new Direct<>(value); } // direct

    record Direct<T>(T m_203334_) implements Holder<T> {
        public boolean m_203565_(ResourceKey<T> key) { return false; }
        public boolean m_203656_(TagKey<T> tag) { return false; }
    }

    /** A registry entry: its key, its value, and its tags (read from the registry that owns it). */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private final ForgeRegistry<T> owner;

        public Reference(ForgeRegistry<T> owner, ResourceKey<T> key, T value) { this.owner = owner; this.key = key; this.value = value; }
        public T m_203334_() { return value; }
        public ResourceKey<T> m_205785_() { return key; } // key
        public boolean m_203565_(ResourceKey<T> k) { return key == k; }
        public boolean m_203656_(TagKey<T> tag) { return owner.isIn(tag, value); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}

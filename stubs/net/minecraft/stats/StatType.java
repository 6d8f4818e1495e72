// Stand-in for net.minecraft.stats.StatType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatType<T> {
    private final Map<T, Stat<T>> map = new IdentityHashMap<>();

    public Stat<T> m_12902_(T value) { return map.computeIfAbsent(value, v -> new Stat<>(this, v)); } // get
}

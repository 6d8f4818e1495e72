// Stand-in for net.minecraft.stats.Stat (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) { this.type = type; this.value = value; }
    public StatType<T> m_12859_() { return type; } // getType
    public T m_12867_() { return value; } // getValue
}

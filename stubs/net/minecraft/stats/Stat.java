// Stand-in for net.minecraft.stats.Stat (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.stats;

public class Stat<T> {
    /**
     * Type and value are dropped; the game's Stat keeps both.
     */
    Stat(StatType<T> type, T value) {}
}

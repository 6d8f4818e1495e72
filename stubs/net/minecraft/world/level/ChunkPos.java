// Stand-in for net.minecraft.world.level.ChunkPos (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_, f_45579_; // x, z

    public ChunkPos(int x, int z) { f_45578_ = x; f_45579_ = z; }
    public ChunkPos(BlockPos pos) { this(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }

    public int m_45604_() { return f_45578_ << 4; } // getMinBlockX
    public int m_45605_() { return f_45579_ << 4; } // getMinBlockZ

    @Override public boolean equals(Object o) { return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_; }
    /**
     * Hash codes differ from Minecraft's, so hashed collections of chunk positions may iterate in
     * another order.
     */
    @Override public int hashCode() { return 31 * f_45578_ + f_45579_; }
    @Override public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}

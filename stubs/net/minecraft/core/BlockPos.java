// Stand-in for net.minecraft.core.BlockPos (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0); // ZERO

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); } // containing
    public static BlockPos m_274446_(Position p) { return m_274561_(p.m_7096_(), p.m_7098_(), p.m_7094_()); } // containing
    public long m_121878_() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); } // asLong
    public static BlockPos m_122022_(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); } // of

    /**
     * Always builds a new position, even for a zero offset, where the real method returns this;
     * the directional offset below does the same for a zero count.
     */
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); } // offset
    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); } // relative
    public BlockPos m_5484_(Direction d, int n) { return new BlockPos(x + d.m_122429_() * n, y + d.m_122430_() * n, z + d.m_122431_() * n); }
    public BlockPos m_7494_() { return m_6630_(1); } // above
    public BlockPos m_6630_(int n) { return m_5484_(Direction.UP, n); }
    public BlockPos m_7495_() { return m_6625_(1); } // below
    public BlockPos m_6625_(int n) { return m_5484_(Direction.DOWN, n); }
    public BlockPos m_122012_() { return m_5484_(Direction.NORTH, 1); } // north
    public BlockPos m_122019_() { return m_5484_(Direction.SOUTH, 1); } // south
    public BlockPos m_122024_() { return m_5484_(Direction.WEST, 1); } // west
    public BlockPos m_122029_() { return m_5484_(Direction.EAST, 1); } // east
    public BlockPos m_7949_() { return this; } // immutable
    public MutableBlockPos m_122032_() { return new MutableBlockPos(x, y, z); } // mutable

    /** betweenClosed: one MutableBlockPos walked over the box (x fastest), as the real iterator does. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) { // betweenClosed
        int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        int dx = Math.max(a.x, b.x) - x0 + 1, dy = Math.max(a.y, b.y) - y0 + 1, dz = Math.max(a.z, b.z) - z0 + 1;
        long total = (long) dx * dy * dz;
        return () -> new Iterator<>() {
            final MutableBlockPos cur = new MutableBlockPos();
            long i;
            public boolean hasNext() { return i < total; }
            public BlockPos next() {
                if (i >= total) throw new NoSuchElementException();
                int ix = (int) (i % dx), iy = (int) (i / dx % dy), iz = (int) (i / dx / dy);
                i++;
                return cur.m_122178_(x0 + ix, y0 + iy, z0 + iz);
            }
        };
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        public MutableBlockPos m_122178_(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; } // set
        public MutableBlockPos m_122184_(int dx, int dy, int dz) { return m_122178_(x + dx, y + dy, z + dz); } // move
        public MutableBlockPos m_122154_(Vec3i v, int dx, int dy, int dz) { return m_122178_(v.m_123341_() + dx, v.m_123342_() + dy, v.m_123343_() + dz); } // setWithOffset
        @Override public BlockPos m_7949_() { return new BlockPos(x, y, z); } // immutable
    }
}

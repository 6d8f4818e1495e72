// Stand-in for net.minecraft.world.phys.shapes.Shapes (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape m_83040_() { return EMPTY; } // empty
    public static VoxelShape m_83144_() { return BLOCK; } // block

    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { // box
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        // Only exactly equal bounds give the empty shape here, while Minecraft already does so
        // when a side is shorter than 1.0E-7.
        if (x1 == x2 || y1 == y2 || z1 == z2) return EMPTY;
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) { // or
        if (a.m_83281_()) return b;
        if (b.m_83281_()) return a;
        List<AABB> l = new ArrayList<>(a.boxes);
        l.addAll(b.boxes);
        return new VoxelShape(l);
    }
}

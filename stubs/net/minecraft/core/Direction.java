// Stand-in for net.minecraft.core.Direction (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(1, "down", Axis.Y, 0, -1, 0),
    UP(0, "up", Axis.Y, 0, 1, 0),
    NORTH(3, "north", Axis.Z, 0, 0, -1),
    SOUTH(2, "south", Axis.Z, 0, 0, 1),
    WEST(5, "west", Axis.X, -1, 0, 0),
    EAST(4, "east", Axis.X, 1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int opposite;
    private final String name;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int opposite, String name, Axis axis, int sx, int sy, int sz) {
        this.opposite = opposite; this.name = name; this.axis = axis; this.normal = new Vec3i(sx, sy, sz);
    }

    public Direction m_122424_() { return values()[opposite]; } // getOpposite
    public Direction m_122427_() { // getClockWise
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); };
    }
    public Direction m_122428_() { return m_122427_().m_122424_(); } // getCounterClockWise
    public int m_122429_() { return normal.m_123341_(); } // getStepX
    public int m_122430_() { return normal.m_123342_(); } // getStepY
    public int m_122431_() { return normal.m_123343_(); } // getStepZ
    public Axis m_122434_() { return axis; } // getAxis
    @Override public String m_7912_() { return name; } // getSerializedName
    public static Direction m_122407_(int i) { return BY_2D[Math.abs(i % 4)]; } // from2DDataValue
    public static Direction m_122364_(double yRot) { return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3); } // fromYRot

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"), Y("y"), Z("z");
        private final String name;
        Axis(String name) { this.name = name; }
        public boolean m_122479_() { return this != Y; } // isHorizontal
        @Override public String m_7912_() { return name; } // getSerializedName
        @Override public boolean test(Direction d) { return d != null && d.axis == this; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);
        private final Direction[] faces;
        Plane(Direction... faces) { this.faces = faces; }
        public Direction m_235690_(RandomSource r) { return faces[r.m_188503_(faces.length)]; } // getRandomDirection
        public Stream<Direction> m_122557_() { return Arrays.stream(faces); } // stream
        @Override public boolean test(Direction d) { return d != null && Arrays.asList(faces).contains(d); }
        @Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}

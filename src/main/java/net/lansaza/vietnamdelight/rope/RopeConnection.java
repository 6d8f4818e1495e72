package net.lansaza.vietnamdelight.rope;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A rope between two block positions, holding lanterns placed by parameter t along it.
 */
public class RopeConnection {
    public final BlockPos nodeA;
    public final BlockPos nodeB;

    public static class LanternEntry {
        /**
         * Fraction along the rope from nodeA (0) to nodeB (1).
         */
        public float t; // 0..1
        public BlockState state;
        public LanternEntry(float t, BlockState state) { this.t = t; this.state = state; }
    }

    /**
     * Public and mutable; the manager's deserializer fills it directly, bypassing addLantern's
     * checks.
     */
    public final List<LanternEntry> lanterns = new ArrayList<>();

    public RopeConnection(BlockPos nodeA, BlockPos nodeB) {
        this.nodeA = nodeA;
        this.nodeB = nodeB;
    }

    /**
     * Returns a sampled point along the rope curve at parameter t (0..1).
     */
    public Vec3 getPoint(double t) {
        Vec3 a = Vec3.m_82512_(nodeA);
        Vec3 b = Vec3.m_82512_(nodeB);
        // Linear interpolation plus a sine-shaped sag
        double x = Mth.m_14139_(t, a.f_82479_, b.f_82479_);
        double y = Mth.m_14139_(t, a.f_82480_, b.f_82480_) - Math.sin(Math.PI * t) * 0.5; // sag
        double z = Mth.m_14139_(t, a.f_82481_, b.f_82481_);
        return new Vec3(x, y, z);
    }

    /**
     * Try add a lantern at parameter t (0..1). Returns true if added.
     * Enforces max lantern count and minimum spacing between lanterns.
     */
    public boolean addLantern(float t, BlockState state, double minSpacing, int maxCount) {
        if (lanterns.size() >= maxCount) return false;
        // t is a float, so this resolves to getPoint(float), the straight line without sag.
        Vec3 newPos = getPoint(t);
        for (LanternEntry e : lanterns) {
            Vec3 existing = getPoint(e.t);
            if (existing.m_82554_(newPos) < minSpacing) return false;
        }
        lanterns.add(new LanternEntry(t, state));
        return true;
    }

    /**
     * Check whether a lantern can be placed at continuous parameter t given spacing constraints.
     */
    public boolean canPlaceLantern(double t, double minSpacing) {
        Vec3 newPos = getPointAt(t);
        for (LanternEntry e : lanterns) {
            Vec3 lp = getPointAt(e.t);
            if (lp.m_82554_(newPos) < minSpacing) return false;
        }
        return true;
    }

    /**
     * Straight-line point with no sag; the other queries below measure against this line.
     */
    public Vec3 getPointAt(double t) {
        Vec3 a = Vec3.m_82512_(nodeA);
        Vec3 b = Vec3.m_82512_(nodeB);
        return a.m_165921_(b, (double)t);
    }

    /**
     * Return the world point for the lantern parameter t (0..1). (same as getPointAt but float param)
     */
    public Vec3 getPoint(float t) {
        Vec3 a = Vec3.m_82512_(nodeA);
        Vec3 b = Vec3.m_82512_(nodeB);
        return a.m_165921_(b, (double)t);
    }

    /**
     * Find nearest t param along curve to a world position (approximate by sampling).
     */
    public double getNearestT(Vec3 pos) {
        double bestT = 0.0;
        double minDist = Double.MAX_VALUE;
        int samples = 200;
        for (int i = 0; i <= samples; i++) {
            double t = i / (double)samples;
            Vec3 p = getPointAt(t);
            double dist = pos.m_82557_(p);
            if (dist < minDist) { minDist = dist; bestT = t; }
        }
        return bestT;
    }

    /**
     * 100 samples, step 0.01, so the result can slightly exceed the true distance to the line.
     */
    public double distanceTo(Vec3 pos) {
        // approximate distance to rope by sampling
        double minDist = Double.MAX_VALUE;
        int samples = 100;
        for (int i = 0; i <= samples; i++) {
            double t = i / (double)samples;
            Vec3 p = getPointAt(t);
            double dist = pos.m_82554_(p);
            if (dist < minDist) minDist = dist;
        }
        return minDist;
    }

    /**
     * Find index of nearest lantern to given pos within radius, or -1 if none.
     */
    public int findNearestLanternIndex(Vec3 pos, double radius) {
        double best = Double.MAX_VALUE;
        int bestIdx = -1;
        for (int i = 0; i < lanterns.size(); i++) {
            Vec3 lp = getPointAt(lanterns.get(i).t);
            double d = lp.m_82554_(pos);
            if (d < radius && d < best) { best = d; bestIdx = i; }
        }
        return bestIdx;
    }

    /**
     * Returns null for an out-of-range index, leaving the list untouched.
     */
    public BlockState removeLanternAt(int idx) {
        if (idx < 0 || idx >= lanterns.size()) return null;
        LanternEntry e = lanterns.remove(idx);
        return e.state;
    }
}

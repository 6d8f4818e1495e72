// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A shape as a union of boxes (block-local coordinates). */
public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = boxes; }

    public boolean m_83281_() { return boxes.isEmpty(); } // isEmpty

    public AABB m_83215_() { // bounds
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double a = 1e9, b = 1e9, c = 1e9, d = -1e9, e = -1e9, f = -1e9;
        for (AABB x : boxes) {
            a = Math.min(a, x.f_82288_); b = Math.min(b, x.f_82289_); c = Math.min(c, x.f_82290_);
            d = Math.max(d, x.f_82291_); e = Math.max(e, x.f_82292_); f = Math.max(f, x.f_82293_);
        }
        return new AABB(a, b, c, d, e, f);
    }

    public VoxelShape m_83216_(double x, double y, double z) { // move
        List<AABB> l = new ArrayList<>();
        for (AABB b : boxes) l.add(b.m_82386_(x, y, z));
        return new VoxelShape(l);
    }

    /** clip: the first hit of the segment a->b on this shape placed at pos (slab test per box). */
    @Nullable
    public BlockHitResult m_83220_(Vec3 a, Vec3 b, BlockPos pos) {
        double[] s = {a.f_82479_ - pos.m_123341_(), a.f_82480_ - pos.m_123342_(), a.f_82481_ - pos.m_123343_()};
        double[] d = {b.f_82479_ - a.f_82479_, b.f_82480_ - a.f_82480_, b.f_82481_ - a.f_82481_};
        double bestT = 2;
        int bestAxis = -1;
        for (AABB x : boxes) {
            double[] lo = {x.f_82288_, x.f_82289_, x.f_82290_}, hi = {x.f_82291_, x.f_82292_, x.f_82293_};
            double t0 = 0, t1 = 1;
            int axis = -1;
            boolean ok = true;
            for (int i = 0; i < 3 && ok; i++) {
                if (d[i] == 0) { ok = s[i] >= lo[i] && s[i] <= hi[i]; continue; }
                double u = (lo[i] - s[i]) / d[i], v = (hi[i] - s[i]) / d[i];
                if (Math.min(u, v) > t0) { t0 = Math.min(u, v); axis = i; }
                t1 = Math.min(t1, Math.max(u, v));
                ok = t0 <= t1;
            }
            if (ok && t0 < bestT) { bestT = t0; bestAxis = axis; }
        }
        if (bestT > 1) return null;
        Vec3 hit = new Vec3(a.f_82479_ + d[0] * bestT, a.f_82480_ + d[1] * bestT, a.f_82481_ + d[2] * bestT);
        // A start inside a box answers UP at the start point itself, while Minecraft reports the
        // face opposite the direction of travel at a point nudged 0.001 of the way along, and
        // gives null for a segment whose squared length is under 1.0E-7.
        if (bestAxis < 0) return new BlockHitResult(hit, Direction.UP, pos, true); // started inside
        Direction face = switch (bestAxis) {
            case 0 -> d[0] > 0 ? Direction.WEST : Direction.EAST;
            case 1 -> d[1] > 0 ? Direction.DOWN : Direction.UP;
            default -> d[2] > 0 ? Direction.NORTH : Direction.SOUTH;
        };
        return new BlockHitResult(hit, face, pos, false);
    }
}

// Stand-in for net.minecraft.world.level.BlockGetter (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.data.ModelDataManager;

public interface BlockGetter extends LevelHeightAccessor {
    @Nullable BlockEntity m_7702_(BlockPos pos); // getBlockEntity
    BlockState m_8055_(BlockPos pos); // getBlockState
    FluidState m_6425_(BlockPos pos); // getFluidState
    @Nullable default ModelDataManager getModelDataManager() { return null; } // Forge IForgeBlockGetter

    /** clip: walks the blocks the segment crosses and returns the first block or fluid shape hit. */
    default BlockHitResult m_45547_(ClipContext ctx) {
        // Unlike the game, which reports a miss at once for a zero-length segment, this still
        // tests the start block.
        Vec3 a = ctx.m_45702_(), b = ctx.m_45693_();
        double dx = b.f_82479_ - a.f_82479_, dy = b.f_82480_ - a.f_82480_, dz = b.f_82481_ - a.f_82481_;
        int x = (int) Math.floor(a.f_82479_), y = (int) Math.floor(a.f_82480_), z = (int) Math.floor(a.f_82481_);
        int ex = (int) Math.floor(b.f_82479_), ey = (int) Math.floor(b.f_82480_), ez = (int) Math.floor(b.f_82481_);
        int sx = dx > 0 ? 1 : -1, sy = dy > 0 ? 1 : -1, sz = dz > 0 ? 1 : -1;
        double tdx = dx == 0 ? Double.MAX_VALUE : Math.abs(1 / dx), tdy = dy == 0 ? Double.MAX_VALUE : Math.abs(1 / dy), tdz = dz == 0 ? Double.MAX_VALUE : Math.abs(1 / dz);
        double tx = dx == 0 ? Double.MAX_VALUE : tdx * (dx > 0 ? x + 1 - a.f_82479_ : a.f_82479_ - x);
        double ty = dy == 0 ? Double.MAX_VALUE : tdy * (dy > 0 ? y + 1 - a.f_82480_ : a.f_82480_ - y);
        double tz = dz == 0 ? Double.MAX_VALUE : tdz * (dz > 0 ? z + 1 - a.f_82481_ : a.f_82481_ - z);
        while (true) {
            BlockPos p = new BlockPos(x, y, z);
            BlockState s = m_8055_(p);
            BlockHitResult hb = ctx.m_45694_(s, this, p).m_83220_(a, b, p);
            BlockHitResult hf = ctx.m_45698_(m_6425_(p), this, p).m_83220_(a, b, p);
            if (hb != null || hf != null) {
                if (hb == null) return hf;
                if (hf == null) return hb;
                return a.m_82557_(hb.m_82450_()) <= a.m_82557_(hf.m_82450_()) ? hb : hf;
            }
            if ((x == ex && y == ey && z == ez) || Math.min(tx, Math.min(ty, tz)) > 1) break;
            if (tx < ty && tx < tz) { x += sx; tx += tdx; } else if (ty < tz) { y += sy; ty += tdy; } else { z += sz; tz += tdz; }
        }
        // Misses face the axis direction nearest the reversed ray, as in the game, but a
        // zero-length miss faces UP where the game gives NORTH.
        Direction back = Direction.UP;
        for (Direction d : Direction.values())
            if (-(d.m_122429_() * dx + d.m_122430_() * dy + d.m_122431_() * dz) > -(back.m_122429_() * dx + back.m_122430_() * dy + back.m_122431_() * dz)) back = d;
        return BlockHitResult.m_82426_(b, back, BlockPos.m_274446_(b));
    }
}

// Stand-in for net.minecraft.world.level.levelgen.Heightmap (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

/** Heights are computed from the level's stored blocks (Level.m_6924_). */
public class Heightmap {
    public enum Types {
        MOTION_BLOCKING(s -> s.m_280555_() || !s.m_60819_().m_76178_()),
        MOTION_BLOCKING_NO_LEAVES(s -> (s.m_280555_() || !s.m_60819_().m_76178_()) && !(s.m_60734_() instanceof LeavesBlock));

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) { this.isOpaque = isOpaque; }

        public Predicate<BlockState> m_64299_() { return isOpaque; } // isOpaque
    }
}

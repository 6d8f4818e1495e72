// Stand-in for net.minecraft.world.entity.ai.memory.WalkTarget (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;

public class WalkTarget {
    private final BlockPos target;

    public WalkTarget(BlockPos target, float speedModifier, int closeEnoughDist) {
        this.target = target;
    }

    public BlockPos m_26420_() { // getTarget (a BlockPos here; the real one wraps it in a PositionTracker)
        return target;
    }
}

// Stand-in for net.minecraft.world.entity.ai.memory.WalkTarget (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;

public class WalkTarget {
    public WalkTarget(BlockPos target, float speedModifier, int closeEnoughDist) {
    }
}

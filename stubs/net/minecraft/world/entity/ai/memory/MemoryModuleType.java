// Stand-in for net.minecraft.world.entity.ai.memory.MemoryModuleType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.ai.memory;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<WalkTarget> f_26370_ = new MemoryModuleType<>(); // WALK_TARGET
}

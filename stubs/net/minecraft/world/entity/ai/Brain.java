// Stand-in for net.minecraft.world.entity.ai.Brain (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

// Neither memories nor behaviours are kept here.
public class Brain<E extends LivingEntity> {
    public <U> void m_21879_(MemoryModuleType<U> type, U value) { // setMemory
    }
}

// Stand-in for net.minecraft.world.Containers (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container c) { // dropContents
        for (int i = 0; i < c.m_6643_(); i++) m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), c.m_8020_(i));
    }
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) { // dropItemStack
        while (!stack.m_41619_()) {
            // Drops at the block centre without motion, while the game randomizes each item's
            // position within the block and its velocity.
            ItemEntity e = new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.m_41620_(level.f_46441_.m_188503_(21) + 10));
            level.m_7967_(e);
        }
    }
}

// Stand-in for net.minecraft.core.dispenser.DefaultDispenseItemBehavior (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

/** Drops one item out of the dispenser's face. */
public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack m_6115_(BlockSource source, ItemStack stack) { // dispense
        ItemStack r = m_7498_(source, stack);
        m_6823_(source);
        return r;
    }

    protected ItemStack m_7498_(BlockSource source, ItemStack stack) { // execute
        Direction dir = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        m_123378_(source.m_7727_(), stack.m_41620_(1), 6, dir, DispenserBlock.m_52720_(source));
        return stack;
    }

    public static void m_123378_(Level level, ItemStack stack, int speed, Direction dir, Position pos) { // spawnItem
        double y = pos.m_7098_() - (dir.m_122434_() == Direction.Axis.Y ? 0.125 : 0.15625);
        ItemEntity e = new ItemEntity(level, pos.m_7096_(), y, pos.m_7094_(), stack);
        double v = level.f_46441_.m_188500_() * 0.1 + 0.2;
        // The speed argument is ignored and no random spread is added. Vanilla scatters each axis
        // by an amount that grows with speed.
        e.m_20334_(dir.m_122429_() * v, 0.2, dir.m_122431_() * v);
        level.m_7967_(e);
    }

    protected void m_6823_(BlockSource source) { source.m_7727_().m_46796_(1000, source.m_7961_(), 0); } // playSound
}

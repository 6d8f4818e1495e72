// Stand-in for net.minecraft.world.inventory.Slot (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_; // container

    /**
     * x and y are dropped here; the game keeps them as the slot's screen position.
     */
    public Slot(Container container, int slot, int x, int y) { this.f_40218_ = container; this.slot = slot; }

    public boolean m_5857_(ItemStack stack) { return true; } // mayPlace
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); } // getItem
    public boolean m_6657_() { return !m_7993_().m_41619_(); } // hasItem
    public void m_269060_(ItemStack stack) { m_5852_(stack); } // setByPlayer
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); } // set
    public void m_6654_() { f_40218_.m_6596_(); } // setChanged
    public int m_6641_() { return f_40218_.m_6893_(); } // getMaxStackSize
    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); } // getMaxStackSize
}

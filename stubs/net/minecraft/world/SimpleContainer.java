// Stand-in for net.minecraft.world.SimpleContainer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    public final NonNullList<ItemStack> f_19147_; // items

    public SimpleContainer(int size) { this.size = size; this.f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public SimpleContainer(ItemStack... stacks) { this.size = stacks.length; this.f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_); for (int i = 0; i < size; i++) f_19147_.set(i, stacks[i]); }

    public int m_6643_() { return size; }
    public boolean m_7983_() { for (ItemStack s : f_19147_) if (!s.m_41619_()) return false; return true; }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < size ? f_19147_.get(slot) : ItemStack.f_41583_; }
    public void m_6836_(int slot, ItemStack stack) { f_19147_.set(slot, stack); if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_()); m_6596_(); }
    /**
     * Empty here; the game's setChanged notifies the container's listeners.
     */
    public void m_6596_() {}
    public boolean m_6542_(Player player) { return true; }
}

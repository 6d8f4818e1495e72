// Stand-in for net.minecraft.world.inventory.TransientCraftingContainer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The crafting grid; the menu is not told of changes (client sync is not rebuilt). */
public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) { items = NonNullList.m_122780_(width * height, ItemStack.f_41583_); }

    public int m_6643_() { return items.size(); }
    public boolean m_7983_() { for (ItemStack s : items) if (!s.m_41619_()) return false; return true; }
    public ItemStack m_8020_(int i) { return i >= m_6643_() ? ItemStack.f_41583_ : items.get(i); }
    public void m_6836_(int i, ItemStack s) { items.set(i, s); }
    public void m_6596_() {}
    public boolean m_6542_(Player p) { return true; }
}

// Stand-in for net.minecraft.world.inventory.TransientCraftingContainer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The crafting grid; the menu is not told of changes (client sync is not rebuilt). */
public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items;
    private final int width, height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) { this.width = width; this.height = height; items = NonNullList.m_122780_(width * height, ItemStack.f_41583_); }

    public int m_6643_() { return items.size(); }
    public boolean m_7983_() { for (ItemStack s : items) if (!s.m_41619_()) return false; return true; }
    public ItemStack m_8020_(int i) { return i >= m_6643_() ? ItemStack.f_41583_ : items.get(i); }
    public ItemStack m_8016_(int i) { return ContainerHelper.m_18966_(items, i); }
    public ItemStack m_7407_(int i, int n) { return ContainerHelper.m_18969_(items, i, n); }
    public void m_6836_(int i, ItemStack s) { items.set(i, s); }
    public void m_6596_() {}
    public boolean m_6542_(Player p) { return true; }
    public void m_6211_() { items.clear(); }
    public int m_39346_() { return height; }
    public int m_39347_() { return width; }
    public List<ItemStack> m_280657_() { return List.copyOf(items); }
}

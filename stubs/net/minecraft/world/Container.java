// Stand-in for net.minecraft.world.Container (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_(); // getContainerSize
    boolean m_7983_(); // isEmpty
    ItemStack m_8020_(int slot); // getItem
    void m_6836_(int slot, ItemStack stack); // setItem
    void m_6596_(); // setChanged
    boolean m_6542_(Player player); // stillValid
    default int m_6893_() { return 64; } // getMaxStackSize
    default boolean m_7013_(int slot, ItemStack stack) { return true; } // canPlaceItem
}

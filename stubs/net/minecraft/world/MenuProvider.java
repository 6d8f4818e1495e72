// Stand-in for net.minecraft.world.MenuProvider (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** MenuConstructor's createMenu is folded in here. */
public interface MenuProvider {
    Component m_5446_(); // getDisplayName
    @Nullable AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player); // createMenu
}

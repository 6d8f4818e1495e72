// Stand-in for net.minecraft.world.inventory.MenuType (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;

/** Feature flags are not rebuilt, so the constructor takes the factory alone. */
public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    public T m_39985_(int id, Inventory inv) { return constructor.m_39994_(id, inv); } // create

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int id, Inventory inv); // create
    }
}

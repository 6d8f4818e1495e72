// Stand-in for net.minecraft.world.inventory.MenuType (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

/** Feature flags are not rebuilt, so the constructor takes the factory alone. */
public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    public T m_39985_(int id, Inventory inv) { return constructor.m_39994_(id, inv); } // create

    @Override
    public T create(int id, Inventory inv, @Nullable FriendlyByteBuf extraData) {
        return constructor instanceof IContainerFactory<T> f ? f.create(id, inv, extraData) : m_39985_(id, inv);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int id, Inventory inv); // create
    }
}

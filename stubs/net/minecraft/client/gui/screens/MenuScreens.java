// Stand-in for net.minecraft.client.gui.screens.MenuScreens (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** Opens the screen for a menu the server opened (what the open-screen packet does). */
    public static <T extends AbstractContainerMenu> void m_96201_(@Nullable MenuType<T> type, Minecraft minecraft, int containerId, Component title) { // create
        @SuppressWarnings("unchecked")
        ScreenConstructor<T, ?> constructor = type == null ? null : (ScreenConstructor<T, ?>) SCREENS.get(type);
        // A null or unregistered type is skipped silently; Minecraft logs a warning in either
        // case.
        if (constructor != null) constructor.m_96209_(title, type, minecraft, containerId);
    }

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) { // register
        if (SCREENS.put(type, constructor) != null) throw new IllegalStateException("Duplicate registration for " + type);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        default void m_96209_(Component title, MenuType<T> type, Minecraft minecraft, int containerId) { // fromPacket
            Inventory inventory = minecraft.f_91074_.m_150109_();
            U screen = m_96214_(type.m_39985_(containerId, inventory), inventory, title);
            minecraft.f_91074_.f_36096_ = screen.m_6262_();
            minecraft.m_91152_(screen);
        }

        U m_96214_(T menu, Inventory inventory, Component title); // create
    }
}

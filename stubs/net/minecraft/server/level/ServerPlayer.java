// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.level;

import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private int containerCounter;

    // Host: a player in the level (the real one also takes the server and a GameProfile).
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    @Override
    public boolean m_7500_() { // creative: here the abilities' instabuild stands for the creative game mode
        return m_150110_().f_35937_;
    }

    @Override
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }
}

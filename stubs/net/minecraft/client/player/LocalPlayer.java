// Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/** The client's own player (no connection here); its game mode is the one the client's game mode holds. */
public class LocalPlayer extends Player {
    private final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) { // stand-in: the real one takes the connection, stats and recipe book
        super(level, name);
        this.minecraft = minecraft;
    }

    private GameType mode() {
        MultiPlayerGameMode gameMode = minecraft.f_91072_;
        return gameMode == null ? GameType.SURVIVAL : gameMode.m_105295_();
    }

    @Override
    public boolean m_7500_() {
        return mode() == GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() {
        return mode() == GameType.SPECTATOR;
    }
}

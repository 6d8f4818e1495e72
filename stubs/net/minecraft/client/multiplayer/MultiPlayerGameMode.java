// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;

    public MultiPlayerGameMode(Minecraft minecraft) {
    }

    /**
     * Only stores the mode, unlike the real setter, which also updates the local player's
     * abilities.
     */
    public void m_105279_(GameType mode) { // setLocalMode
        localPlayerMode = mode;
    }

    public GameType m_105295_() { // getPlayerMode
        return localPlayerMode;
    }

    public boolean m_105205_() { // canHurtPlayer
        return localPlayerMode == GameType.SURVIVAL || localPlayerMode == GameType.ADVENTURE;
    }
}

// Stand-in for net.minecraft.world.level.storage.loot.LootParams (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
    private final ServerLevel level;

    LootParams(ServerLevel level) { this.level = level; }

    public ServerLevel m_287182_() { return level; } // getLevel

    public static class Builder {
        private final ServerLevel level;

        public Builder(ServerLevel level) { this.level = level; }

        public ServerLevel m_287258_() { return level; } // getLevel
    }
}

// Stand-in for net.minecraft.world.level.storage.loot.LootContext (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootContext {
    public static class Builder {
        private final LootParams params;

        public Builder(LootParams params) { this.params = params; }

        public ServerLevel m_78962_() { return params.m_287182_(); } // getLevel
    }
}

// Stand-in for net.minecraftforge.network.PlayMessages (Forge 47): only what this mod uses.
package net.minecraftforge.network;

import net.minecraft.world.entity.Entity;

public class PlayMessages {
    /** The spawn message a modded entity's client factory is built from (no client copies are made here). */
    public static class SpawnEntity {
        public SpawnEntity(Entity e) {}
    }
}

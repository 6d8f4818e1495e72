// Stand-in for net.minecraft.world.entity.npc.VillagerProfession (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.npc;

import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only a name, unlike the game's record with job-site predicates.
 */
public final class VillagerProfession {
    public static final VillagerProfession f_35590_ = register("farmer"); // FARMER
    private final String name;

    private VillagerProfession(String name) {
        this.name = name;
    }

    private static VillagerProfession register(String name) {
        VillagerProfession p = new VillagerProfession(name);
        ForgeRegistries.VILLAGER_PROFESSIONS.register(name, p);
        return p;
    }

    @Override
    public String toString() {
        return name;
    }
}

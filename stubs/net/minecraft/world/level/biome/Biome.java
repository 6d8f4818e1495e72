// Stand-in for net.minecraft.world.level.biome.Biome (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.biome;

/** Biomes are data-driven and not rebuilt: a level answers its biome key per position (Level.biomeAt). */
public final class Biome {}

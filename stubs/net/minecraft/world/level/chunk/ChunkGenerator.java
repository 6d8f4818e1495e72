// Stand-in for net.minecraft.world.level.chunk.ChunkGenerator (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.chunk;

/** Terrain generation is not rebuilt; features receive the level's generator as an opaque handle. */
public abstract class ChunkGenerator {}

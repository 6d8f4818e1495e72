// Stand-in for net.minecraft.world.level.chunk.ChunkSource (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.chunk;

import javax.annotation.Nullable;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

/** Every chunk of the stand-in level is loaded: a chunk is a view of the level's blocks. */
public abstract class ChunkSource {
    protected final Level level;

    protected ChunkSource(Level level) { this.level = level; }

    /**
     * Ignores load and never gives null.
     */
    @Nullable public LevelChunk m_62227_(int x, int z, boolean load) { return new LevelChunk(level, new ChunkPos(x, z)); } // getChunk
}

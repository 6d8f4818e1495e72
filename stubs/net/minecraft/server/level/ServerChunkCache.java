// Stand-in for net.minecraft.server.level.ServerChunkCache (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource {
    private final ChunkGenerator generator = new ChunkGenerator() {};

    ServerChunkCache(ServerLevel level) { super(level); }

    public ChunkGenerator m_8481_() { return generator; } // getGenerator
    public void m_8450_(BlockPos pos) {} // blockChanged: sends the block to clients; no clients here
}

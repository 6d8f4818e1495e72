// Stand-in for net.minecraft.world.level.chunk.LevelChunk (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.chunk;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/** A 16-column-wide view of its level's blocks. */
public class LevelChunk implements BlockGetter {
    private final Level level;
    private final ChunkPos pos;

    public LevelChunk(Level level, ChunkPos pos) { this.level = level; this.pos = pos; }

    public ChunkPos m_7697_() { return pos; } // getPos
    /**
     * Reads straight from the level, even outside this chunk; the real chunk reads only its own
     * sections.
     */
    public BlockState m_8055_(BlockPos p) { return level.m_8055_(p); }
    @Nullable public BlockEntity m_7702_(BlockPos p) { return level.m_7702_(p); }
    public FluidState m_6425_(BlockPos p) { return level.m_6425_(p); }
    public int m_141937_() { return level.m_141937_(); }
    public int m_141928_() { return level.m_141928_(); }
}

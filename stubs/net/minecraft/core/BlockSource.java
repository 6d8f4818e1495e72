// Stand-in for net.minecraft.core.BlockSource (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockSource {
    ServerLevel m_7727_(); // getLevel
    BlockPos m_7961_(); // getPos
    BlockState m_6414_(); // getBlockState
}

// Stand-in for net.minecraft.world.level.LevelReader (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    boolean m_5776_(); // isClientSide
    RegistryAccess m_9598_(); // registryAccess
    Holder<Biome> m_204166_(BlockPos pos); // getBiome
    int m_6924_(Heightmap.Types type, int x, int z); // getHeight

    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_()); } // getHeightmapPos
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); } // isEmptyBlock
    default boolean m_46801_(BlockPos pos) { return m_6425_(pos).m_205070_(FluidTags.f_13131_); } // isWaterAt
    @Deprecated default boolean isAreaLoaded(BlockPos center, int range) { // Forge: every chunk is loaded, so only the build height limits
        return center.m_123342_() + range >= m_141937_() && center.m_123342_() - range < m_151558_();
    }
    default boolean m_46749_(BlockPos pos) { return !m_151570_(pos); } // isLoaded: every chunk of the stand-in level is loaded
    default boolean m_46805_(BlockPos pos) { return true; } // hasChunkAt: every chunk of the stand-in level is loaded
}

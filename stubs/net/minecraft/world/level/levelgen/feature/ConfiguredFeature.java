// Stand-in for net.minecraft.world.level.levelgen.feature.ConfiguredFeature (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F f_65377_, FC f_65378_) { // (feature, config)
    public boolean m_224953_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) { // place
        return f_65377_.m_225028_(f_65378_, level, generator, random, origin);
    }
}

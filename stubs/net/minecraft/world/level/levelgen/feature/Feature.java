// Stand-in for net.minecraft.world.level.levelgen.feature.Feature (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> f_65760_ = register("tree", new TreeFeature(TreeConfiguration.f_68184_)); // TREE

    /**
     * Ignores the codec, which the real feature keeps.
     */
    public Feature(Codec<FC> codec) {}

    private static <F extends Feature<?>> F register(String id, F feature) {
        ((ForgeRegistry<Feature<?>>) ForgeRegistries.FEATURES).register(id, feature);
        return feature;
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context); // place

    public boolean m_225028_(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) { // place
        // The real method first returns false if the level cannot write at origin.
        return m_142674_(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, origin, config));
    }
}

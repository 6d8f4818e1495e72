// Stand-in for net.minecraft.data.worldgen.features.TreeFeatures (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class TreeFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> f_271469_ = ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("cherry")); // CHERRY
}

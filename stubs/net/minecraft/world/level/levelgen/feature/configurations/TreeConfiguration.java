// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

/** Vanilla tree shapes (trunk, foliage and decorator providers) are world generation, not rebuilt. */
public class TreeConfiguration implements FeatureConfiguration {
    public static final Codec<TreeConfiguration> f_68184_ = new Codec<>() {}; // CODEC

    protected TreeConfiguration() {}
}

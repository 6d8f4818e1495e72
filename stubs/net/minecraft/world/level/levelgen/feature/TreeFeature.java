// Stand-in for net.minecraft.world.level.levelgen.feature.TreeFeature (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/** Vanilla tree generation (trunk and foliage placers) is not rebuilt: this feature places nothing. */
public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) { super(codec); }

    @Override public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) { return false; }
}

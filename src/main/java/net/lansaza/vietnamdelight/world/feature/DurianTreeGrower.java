/*
 * Chooses which configured tree feature to grow: the tall durian tree about 40% of the time,
 * otherwise the regular one, each looked up by key in the configured feature registry.
 */
package net.lansaza.vietnamdelight.world.feature;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

public class DurianTreeGrower extends AbstractTreeGrower {

    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        // The flowers flag has no effect on the choice.
        if (random.m_188501_() < 0.4F) {
            return ResourceKey.m_135785_(Registries.f_256911_,
                new ResourceLocation("vietnam_delight", "tall_durian_tree"));
        }
        return ResourceKey.m_135785_(Registries.f_256911_,
            new ResourceLocation("vietnam_delight", "durian_tree"));
    }

}

// Stand-in for net.minecraft.client.renderer.BiomeColors (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.FoliageColor;

public class BiomeColors {
    /** Biome tints are not modelled: every position has the default foliage colour. */
    public static int m_108804_(BlockAndTintGetter level, BlockPos pos) { // getAverageFoliageColor
        return FoliageColor.m_46113_();
    }
}

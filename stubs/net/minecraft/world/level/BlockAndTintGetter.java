// Stand-in for net.minecraft.world.level.BlockAndTintGetter (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    int m_45524_(BlockPos pos, int skyDarken); // getRawBrightness
    boolean m_45527_(BlockPos pos); // canSeeSky
}

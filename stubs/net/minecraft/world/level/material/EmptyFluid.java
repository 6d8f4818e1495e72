// Stand-in for net.minecraft.world.level.material.EmptyFluid (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EmptyFluid extends Fluid {
    @Override public int m_6718_(LevelReader level) { return 0; }
    @Override protected boolean m_7444_(FluidState s) { return false; }
    @Override protected int m_7430_(FluidState s) { return 0; }
    @Override protected BlockState m_5804_(FluidState s) { return Blocks.f_50016_.m_49966_(); }
}

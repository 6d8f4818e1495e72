// Stand-in for net.minecraft.world.level.material.WaterFluid (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class WaterFluid extends FlowingFluid {
    @Override public Fluid m_5615_() { return Fluids.f_76193_; }
    @Override public Fluid m_5613_() { return Fluids.f_76192_; }
    @Override public int m_6718_(LevelReader level) { return 5; }
    @Override protected BlockState m_5804_(FluidState s) { // the water block's LEVEL: 0 source, 8 - amount flowing, +8 falling
        return Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, m_7444_(s) ? 0 : 8 - Math.min(s.m_76186_(), 8) + (s.m_61143_(f_75947_) ? 8 : 0));
    }

    public static class Source extends WaterFluid {
        @Override protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> b) { b.m_61104_(f_75947_); }
        @Override protected boolean m_7444_(FluidState s) { return true; }
        @Override protected int m_7430_(FluidState s) { return 8; }
    }

    public static class Flowing extends WaterFluid {
        public Flowing() { m_76142_(m_76145_().m_61124_(f_75948_, 7)); }
        @Override protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> b) { b.m_61104_(f_75947_, f_75948_); }
        @Override protected boolean m_7444_(FluidState s) { return false; }
        @Override protected int m_7430_(FluidState s) { return s.m_61143_(f_75948_); }
    }
}

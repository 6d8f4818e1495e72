// Stand-in for net.minecraft.world.level.material.FlowingFluid (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Fluid spreading is not rebuilt here; the states (source, flowing level, falling) are. */
public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty f_75947_ = BooleanProperty.m_61465_("falling"); // FALLING
    public static final IntegerProperty f_75948_ = IntegerProperty.m_61631_("level", 1, 8); // LEVEL

    public abstract Fluid m_5615_(); // getSource
    public abstract Fluid m_5613_(); // getFlowing

    public FluidState m_76068_(boolean falling) { return m_5615_().m_76145_().m_61124_(f_75947_, falling); } // getSource(falling)
    public FluidState m_75953_(int level, boolean falling) { // getFlowing(level, falling)
        return m_5613_().m_76145_().m_61124_(f_75948_, level).m_61124_(f_75947_, falling);
    }
}

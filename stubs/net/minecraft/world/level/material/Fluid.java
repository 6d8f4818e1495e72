// Stand-in for net.minecraft.world.level.material.Fluid (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
    protected final StateDefinition<Fluid, FluidState> f_76104_; // stateDefinition
    private FluidState defaultState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> b = new StateDefinition.Builder<>(this);
        m_7180_(b);
        f_76104_ = b.m_61101_(Fluid::m_76145_, FluidState::new);
        defaultState = f_76104_.m_61090_();
    }

    protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {} // createFluidStateDefinition
    protected final void m_76142_(FluidState state) { defaultState = state; } // registerDefaultState
    public final FluidState m_76145_() { return defaultState; } // defaultFluidState

    public abstract int m_6718_(LevelReader level); // getTickDelay
    protected abstract boolean m_7444_(FluidState state); // isSource
    protected abstract int m_7430_(FluidState state); // getAmount
    protected abstract BlockState m_5804_(FluidState state); // createLegacyBlock
    public boolean m_6212_(Fluid other) { return other == this; } // isSame
}

// Stand-in for net.minecraftforge.common.capabilities.CapabilityProvider (Forge 47): only what this mod uses.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

/** Base of block entities: no attached capabilities (AttachCapabilitiesEvent is not rebuilt). */
public abstract class CapabilityProvider<B extends CapabilityProvider<B>> implements ICapabilityProvider {
    protected CapabilityProvider(Class<B> baseClass) {}

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }

    public void invalidateCaps() {}
    public void reviveCaps() {}
}

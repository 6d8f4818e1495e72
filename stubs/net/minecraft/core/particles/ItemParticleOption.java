// Stand-in for net.minecraft.core.particles.ItemParticleOption (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;

    /**
     * The item stack is dropped here; vanilla keeps it for getItem.
     */
    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) { this.type = type; }
    @Override public ParticleType<ItemParticleOption> m_6012_() { return type; }
}

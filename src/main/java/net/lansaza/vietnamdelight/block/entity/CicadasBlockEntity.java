package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity for Cicadas
 * Stores block-specific data like cooldown times
 */
public class CicadasBlockEntity extends BlockEntity {

    // Cooldown end times (world time in ticks)
    private long cooldownEndTime = 0L; // When main cooldown ends
    /**
     * Both times are absolute world-time tick values, not durations.
     */
    private long nextHappyActionTime = 0L; // Next happy villager action time

    public CicadasBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.CICADAS.get(), pos, state);
    }

    /**
     * Gets the main cooldown end time
     */
    public long getCooldownEndTime() {
        // Returns 0 until a time is set or loaded.
        return this.cooldownEndTime;
    }

    /**
     * Sets the main cooldown end time
     */
    public void setCooldownEndTime(long time) {
        this.cooldownEndTime = time;
    }

    /**
     * Gets the next happy action time
     */
    public long getNextHappyActionTime() {
        return this.nextHappyActionTime;
    }

    /**
     * Sets the next happy action time
     */
    public void setNextHappyActionTime(long time) {
        this.nextHappyActionTime = time;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Keys missing from older saves read as 0, the same as the field defaults.
        this.cooldownEndTime = tag.m_128454_("CooldownEndTime");
        this.nextHappyActionTime = tag.m_128454_("NextHappyActionTime");
    }

    /**
     * Only saved to disk; this class adds nothing to the update tag or packet, so clients do not
     * get these times from it.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128356_("CooldownEndTime", this.cooldownEndTime);
        tag.m_128356_("NextHappyActionTime", this.nextHappyActionTime);
    }
}

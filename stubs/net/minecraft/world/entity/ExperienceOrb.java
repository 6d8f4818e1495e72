// Stand-in for net.minecraft.world.entity.ExperienceOrb (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.f_20570_, level);
        m_6034_(x, y, z);
        this.value = value;
    }

    /**
     * The game splits the amount into several orbs of standard sizes and may merge them into
     * nearby orbs; this stub always spawns exactly one orb.
     */
    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) { // award (one orb holding the amount)
        level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, amount));
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Value", value);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        value = tag.m_128451_("Value");
    }
}

// Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
    }

    public MobEffect m_19544_() { // getEffect
        return effect;
    }

    /**
     * The game keeps a weaker but longer instance as a hidden effect that resumes later, but this
     * stub drops it.
     */
    public boolean m_19558_(MobEffectInstance other) { // update: a stronger or longer instance of the same effect wins
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        if (changed) {
            ambient = other.ambient;
            visible = other.visible;
        }
        return changed;
    }

    /**
     * Unlike the game, which treats a duration of -1 as infinite, this stub counts it as run out,
     * and it never calls onUpdate.
     */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) { // tick: false when run out
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            --duration;
        }
        return duration > 0;
    }
}

// Stand-in for net.minecraftforge.event.entity.living.MobEffectEvent (Forge 47): only what this mod uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public abstract class MobEffectEvent extends LivingEvent {
    /**
     * The effect instance is dropped here; Forge's event returns it from getEffectInstance.
     */
    public MobEffectEvent(LivingEntity living, MobEffectInstance effectInstance) {
        super(living);
    }

    // DENY: the effect is not applied.
    public static class Applicable extends MobEffectEvent {
        public Applicable(LivingEntity living, MobEffectInstance effectInstance) {
            super(living, effectInstance);
        }
    }
}

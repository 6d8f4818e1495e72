/*
 * Cancels every LivingHealEvent whose entity gets true from m_21023_ for the mod's SALTY effect,
 * so that entity regains no health while SALTY lasts. The fish sauce and salted egg procedures
 * apply that effect.
 */
package net.lansaza.vietnamdelight.procedures;

import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SaltyHealCancelProcedure {
    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_21023_(VietnamDelightModMobEffects.SALTY.get())) {
            event.setCanceled(true);
        }
    }
}

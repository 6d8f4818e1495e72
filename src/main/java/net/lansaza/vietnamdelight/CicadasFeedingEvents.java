/*
 * Listens for player right-clicks on entities and, on the server only, turns a held Cicadas item
 * into feeding. Chickens and frogs go through feedForLove, and untamed parrots through
 * feedParrotForTame. Both helpers consume one item unless player.m_7500_() is true, play the same
 * sound at the animal's position, and cancel the event with InteractionResult.SUCCESS. Other
 * targets, tamed parrots, and animals skipped by feedForLove leave the event untouched, so normal
 * interaction proceeds.
 */
package net.lansaza.vietnamdelight;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles feeding Cicadas to animals via right-click interaction.
 * Chicken/Frog: calls setInLove().
 * Parrot: attempts to tame (only untamed parrots).
 */
@Mod.EventBusSubscriber(modid = "vietnam_delight")
public class CicadasFeedingEvents {

    @SubscribeEvent
    public static void onFeedWithCicadas(PlayerInteractEvent.EntityInteract event) {
        ItemStack stack = event.getItemStack();
        // Exits at once unless the held stack is the CICADAS item.
        if (!stack.m_150930_(VietnamDelightModItems.CICADAS.get())) return;
        if (event.getLevel().m_5776_()) return; // client-side

        Player player = event.getEntity();

        if (event.getTarget() instanceof Chicken chicken) {
            feedForLove(chicken, player, stack, event);
        } else if (event.getTarget() instanceof Frog frog) {
            feedForLove(frog, player, stack, event);
        } else if (event.getTarget() instanceof Parrot parrot) {
            if (!parrot.m_21824_()) {
                feedParrotForTame(parrot, player, stack, event);
            }
            // Tamed parrots fall through to vanilla interact() (sit/stand)
        }
    }

    private static void feedForLove(Animal animal, Player player, ItemStack stack,
                                    PlayerInteractEvent.EntityInteract event) {
        if (animal.m_6162_() || animal.m_27593_()) return; // skip babies and animals already in love

        // The item is consumed only after the baby and in-love checks pass, so a skipped animal
        // costs nothing.
        if (!player.m_7500_()) {
            stack.m_41774_(1);
        }

        // Passes the player to m_27595_ along with the animal.
        animal.m_27595_(player);

        // A null player argument is passed to the sound call.
        animal.m_9236_().m_5594_(null, animal.m_20183_(),
                SoundEvents.f_11912_, SoundSource.NEUTRAL, 1.0f, 1.0f);
        // Cancelling and setting SUCCESS stops later handlers and vanilla interaction from also
        // acting on this click.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    private static void feedParrotForTame(Parrot parrot, Player player, ItemStack stack,
                                          PlayerInteractEvent.EntityInteract event) {
        // The cicada is consumed before the roll, so a failed attempt still uses one up.
        if (!player.m_7500_()) {
            stack.m_41774_(1);
        }

        // 1/10 chance to tame, otherwise show failure particles
        if (parrot.m_9236_() instanceof ServerLevel sl) {
            // m_188503_(10) yields 0 to 9, and only 0 tames. For example, a roll of 7 takes the
            // failure-particle branch.
            if (parrot.m_217043_().m_188503_(10) == 0) {
                parrot.m_21828_(player);
                sl.m_8767_(ParticleTypes.f_123750_,
                        parrot.m_20185_(), parrot.m_20186_() + 0.5, parrot.m_20189_(),
                        5, 0.3, 0.3, 0.3, 0.0);
            } else {
                sl.m_8767_(ParticleTypes.f_123762_,
                        parrot.m_20185_(), parrot.m_20186_() + 0.5, parrot.m_20189_(),
                        5, 0.3, 0.3, 0.3, 0.0);
            }
        }

        // The sound plays and the event is cancelled whether or not taming succeeded.
        parrot.m_9236_().m_5594_(null, parrot.m_20183_(),
                SoundEvents.f_11912_, SoundSource.NEUTRAL, 1.0f, 1.0f);
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }
}

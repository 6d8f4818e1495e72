/*
 * Sets furnace burn times for a few mod items and blocks by answering Forge's fuel burn time
 * event; a stack that matches none of the checks leaves the event untouched.
 */
package net.lansaza.vietnamdelight.init;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class VietnamDelightModFuels {
	@SubscribeEvent
	public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
		ItemStack itemstack = event.getItemStack();
		if (itemstack.m_41720_() == VietnamDelightModItems.DRIED_BANANA_LEAF.get()) {
			event.setBurnTime(800);
		} else if (itemstack.m_41720_() == VietnamDelightModItems.NIPA_LEAF.get()) {
			event.setBurnTime(200);
		} else if (itemstack.m_41720_() == VietnamDelightModBlocks.NIPA_ROOTS.get().m_5456_()) {
			event.setBurnTime(250);
		} else if (itemstack.m_41720_() == VietnamDelightModItems.DRIED_BOUGAINVILLEA.get() || itemstack.m_41720_() == VietnamDelightModBlocks.DRIED_BOUGAINVILLEA.get().m_5456_()) {
			event.setBurnTime(100);
		}
	}
}

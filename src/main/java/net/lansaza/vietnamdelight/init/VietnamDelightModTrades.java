/*
 * Adds two banana trades to the first trade level of the villager profession
 * VillagerProfession.f_35590_ when Forge builds the trade tables.
 */
package net.lansaza.vietnamdelight.init;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VietnamDelightModTrades {
	@SubscribeEvent
	public static void registerTrades(VillagerTradesEvent event) {
		if (event.getType() == VillagerProfession.f_35590_) {
			// The villager takes three of the item and pays one Items.f_42616_. The trade can be
			// used 5 times (10 for the bunch), gives 5 experience and has a 0.05 price multiplier.
			event.getTrades().get(1).add(new BasicItemListing(new ItemStack(VietnamDelightModItems.BANANA.get(), 3), new ItemStack(Items.f_42616_), 5, 5, 0.05f));
			event.getTrades().get(1).add(new BasicItemListing(new ItemStack(VietnamDelightModItems.GREEN_BANANA_BUNCH.get(), 3), new ItemStack(Items.f_42616_), 10, 5, 0.05f));
		}
	}
}

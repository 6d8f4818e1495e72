/*
 * Pairs each mod menu type from VietnamDelightModMenus with the screen class that displays it,
 * once client setup runs.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.client.gui.CeramicClayPotGuiScreen;
import net.lansaza.vietnamdelight.client.gui.FishTrapGuiScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VietnamDelightModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs this block on the main thread after setup, not on the worker thread
		// that calls clientLoad. The menu types have to be registered by then for get() to
		// succeed.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(VietnamDelightModMenus.CERAMIC_CLAY_POT_GUI.get(), CeramicClayPotGuiScreen::new);
			MenuScreens.m_96206_(VietnamDelightModMenus.FISH_TRAP_GUI.get(), FishTrapGuiScreen::new);
		});
	}
}

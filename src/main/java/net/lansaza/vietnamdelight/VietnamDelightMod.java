/*
 * Entry point for the vietnam_delight mod. The constructor attaches each registry object listed
 * below to the mod event bus, adds three common-setup listeners, registers a handler class on
 * Forge's game bus and sets up networking. Every registry is attached before any setup event can
 * fire. The dispenser behaviours are not registered at construction; they wait for common setup.
 */
package net.lansaza.vietnamdelight;

import net.lansaza.vietnamdelight.init.DurianShellDispenserBehavior;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModMenus;
import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.lansaza.vietnamdelight.init.VietnamDelightModSounds;
import net.lansaza.vietnamdelight.init.VietnamDelightModTabs;
import net.lansaza.vietnamdelight.init.WaterHyacinthDispenserBehavior;
import net.lansaza.vietnamdelight.network.ModNetworking;
import net.lansaza.vietnamdelight.setup.VietnamDelightModHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("vietnam_delight")
public class VietnamDelightMod {
	public static final Logger LOGGER = LogManager.getLogger(VietnamDelightMod.class);

	public VietnamDelightMod() {
		// These registries go on the mod bus, not on MinecraftForge.EVENT_BUS, because the mod bus
		// carries this mod's registration events.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		VietnamDelightModSounds.REGISTRY.register(bus);
		VietnamDelightModBlocks.REGISTRY.register(bus);
		VietnamDelightModBlockEntities.REGISTRY.register(bus);
		VietnamDelightModItems.REGISTRY.register(bus);
		VietnamDelightModEntities.REGISTRY.register(bus);
		VietnamDelightModTabs.REGISTRY.register(bus);
		VietnamDelightModMobEffects.REGISTRY.register(bus);
		VietnamDelightModParticleTypes.REGISTRY.register(bus);
		VietnamDelightModMenus.REGISTRY.register(bus);
		VietnamDelightModFeatures.FEATURES.register(bus);
		ModFeatures.register(bus);
		ModRecipeTypes.RECIPE_TYPES.register(bus);
		ModRecipeSerializers.SERIALIZERS.register(bus);

		bus.addListener(CommonSetupHook::init);
		bus.addListener(VietnamDelightModHooks::commonSetup);
		bus.addListener(this::registerDispenserBehaviors);
		// The class is registered rather than an instance, so only its static subscriber methods
		// receive game events.
		MinecraftForge.EVENT_BUS.register(CommonSetupHandler.class);
		ModNetworking.register();
	}

	private void registerDispenserBehaviors(FMLCommonSetupEvent event) {
		// enqueueWork moves the two dispenser registrations onto the main thread. Common-setup
		// listeners themselves may run in parallel with other mods.
		event.enqueueWork(() -> {
			DurianShellDispenserBehavior.register();
			WaterHyacinthDispenserBehavior.register();
		});
	}
}

/*
 * Supplies the banana boat and sky lantern model layer definitions to the client during Forge's
 * layer registration event.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.client.model.Modelbanana_boat;
import net.lansaza.vietnamdelight.client.model.Modelsky_lanterns;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VietnamDelightModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Passes createBodyLayer as a factory; renderers must look up the baked model by this same
		// LAYER_LOCATION.
		event.registerLayerDefinition(Modelbanana_boat.LAYER_LOCATION, Modelbanana_boat::createBodyLayer);
		event.registerLayerDefinition(Modelsky_lanterns.LAYER_LOCATION, Modelsky_lanterns::createBodyLayer);
	}
}

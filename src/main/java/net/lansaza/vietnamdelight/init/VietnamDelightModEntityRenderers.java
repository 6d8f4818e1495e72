/*
 * Binds each custom entity type to the renderer that draws it on the client, during Forge's
 * renderer registration event on the mod bus. The entity types come from
 * VietnamDelightModEntities, so those registry objects must already be filled when this event
 * fires, because each get() call resolves them.
 */
package net.lansaza.vietnamdelight.init;

import net.lansaza.vietnamdelight.client.renderer.BananaBoateRenderer;
import net.lansaza.vietnamdelight.client.renderer.DurianShellRenderer;
import net.lansaza.vietnamdelight.client.renderer.JadeRabbitRenderer;
import net.lansaza.vietnamdelight.client.renderer.SaltProjectileRenderer;
import net.lansaza.vietnamdelight.client.renderer.SkyLanternsRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VietnamDelightModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(VietnamDelightModEntities.BANANA_BOATE.get(), BananaBoateRenderer::new);
		event.registerEntityRenderer(VietnamDelightModEntities.SALT_ENTITY.get(), SaltProjectileRenderer::new);
		event.registerEntityRenderer(VietnamDelightModEntities.SKY_LANTERNS.get(), SkyLanternsRenderer::new);
		event.registerEntityRenderer(VietnamDelightModEntities.JADE_RABBIT.get(), JadeRabbitRenderer::new);
		// The plain and explosive durian shell projectiles share DurianShellRenderer, so a change
		// to that renderer shows on both.
		event.registerEntityRenderer(VietnamDelightModEntities.DURIAN_SHELL_PROJECTILE.get(), DurianShellRenderer::new);
		event.registerEntityRenderer(VietnamDelightModEntities.EXPLOSIVE_DURIAN_SHELL_PROJECTILE.get(), DurianShellRenderer::new);
	}
}

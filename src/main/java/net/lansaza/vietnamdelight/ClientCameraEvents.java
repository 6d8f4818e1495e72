package net.lansaza.vietnamdelight;

import net.lansaza.vietnamdelight.client.ScreenShakeHandler;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only camera event subscriber that forwards camera angle setup to the screen shake handler.
 */
@Mod.EventBusSubscriber(modid = "vietnam_delight", value = Dist.CLIENT)
class ClientCameraEvents {

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        // Called every time the event fires; all changes to the camera are done by
        // ScreenShakeHandler.
        ScreenShakeHandler.onCameraSetup(event);
    }
}

/*
 * On every server level load, rebuilds that dimension's rope connection list in
 * RopeConnectionManager from the raw tag in its RopeSavedData, discarding whatever list the
 * manager held for it.
 */
package net.lansaza.vietnamdelight.rope;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vietnam_delight")
public class RopeWorldEvents {
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel server) {
            RopeSavedData saved = RopeSavedData.get(server);
            RopeConnectionManager.deserializeConnectionsForDimension(server, saved.getData());
        }
    }
}

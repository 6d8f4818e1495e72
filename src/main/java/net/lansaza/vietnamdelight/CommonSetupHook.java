package net.lansaza.vietnamdelight;

import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Simple hook for the common setup event. Delegates to CommonSetupHandler.
 */
public class CommonSetupHook {
    /**
     * Only delegates. All registration happens in CommonSetupHandler.init.
     */
    public static void init(FMLCommonSetupEvent event) {
        CommonSetupHandler.init(event);
    }
}

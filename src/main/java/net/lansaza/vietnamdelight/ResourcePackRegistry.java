/*
 * On the client only, adds a built-in resource pack shipped inside the mod file to the client
 * resource packs. addPackFinder reacts only to the client resource pack event and passes the pack
 * folder name and display title to registerResourcePack. That method finds the folder in the mod
 * file and registers a repository source that builds the pack whenever the repository is scanned.
 */
package net.lansaza.vietnamdelight;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vietnam_delight", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ResourcePackRegistry {

    @SubscribeEvent
    public static void addPackFinder(AddPackFindersEvent event) {
        if (event.getPackType() == PackType.CLIENT_RESOURCES) {
            registerResourcePack(event, "vietnam_delight_legacy", "Vietnam Delight Legacy", false);
        }
    }

    /**
     * Only the path lookup and the addRepositorySource call run inside the try. The lambda runs
     * later, so a failure while building the pack is not caught or logged here.
     */
    private static void registerResourcePack(AddPackFindersEvent event, String packName, String displayName, boolean alwaysEnabled) {
        try {
            // Get the path to the built-in resource pack
            Path resourcePath = ModList.get().getModFileById("vietnam_delight")
                    .getFile().findResource("resourcepacks", packName);

            // Register the resource pack
            event.addRepositorySource((packConsumer) -> {
                // The id gets a builtin/ prefix, and the pack goes at the top position, so when it
                // is enabled its resources take precedence over the packs below it.
                Pack pack = Pack.m_245429_(
                        "builtin/" + packName,  // ID
                        Component.m_237113_(displayName),  // Title
                        alwaysEnabled,  // Can disable if false
                        (path) -> new PathPackResources(path, resourcePath, true),  // Resources supplier
                        PackType.CLIENT_RESOURCES,  // Client resources
                        Pack.Position.TOP,     // Priority
                        PackSource.f_10528_  // Source
                );
                // A null result is skipped rather than passed to the consumer.
                if (pack != null) {
                    packConsumer.accept(pack);
                }
            });
        } catch (Exception e) {
            // Failures are printed to standard error and the game carries on without the pack.
            System.err.println("Failed to load resource pack: " + packName);
            e.printStackTrace();
        }
    }
}

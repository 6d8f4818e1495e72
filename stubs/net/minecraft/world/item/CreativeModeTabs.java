// Stand-in for net.minecraft.world.item.CreativeModeTabs (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

/** The vanilla tabs the mod adds to; their own vanilla contents are not rebuilt. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256776_ = reg("natural_blocks"); // NATURAL_BLOCKS
    public static final ResourceKey<CreativeModeTab> f_256731_ = reg("spawn_eggs"); // SPAWN_EGGS

    private static ResourceKey<CreativeModeTab> reg(String name) {
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(name));
        // Titles read itemGroup.name here; the game uses itemGroup.natural and
        // itemGroup.spawnEggs.
        Registry.m_122965_(RegistryManager.ACTIVE.getRegistry(Registries.f_279569_), key.m_135782_(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + name)).m_257652_());
        return key;
    }
}

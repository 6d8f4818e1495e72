// Stand-in for net.minecraftforge.event.BuildCreativeModeTabContentsEvent (Forge 47): only what this mod uses.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Fired by CreativeModeTab.buildContents; entries go into the tab being built (an Output stands in for Forge's entry map). */
public final class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final CreativeModeTab.Output entries;

    /**
     * The tab and parameters are dropped here; Forge's event returns both from getters.
     */
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output entries) {
        this.tabKey = tabKey; this.entries = entries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    @Override public void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility) { entries.m_246267_(stack, visibility); }
}

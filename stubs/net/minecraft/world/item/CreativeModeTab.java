// Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryManager;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Builder b) { displayItemsGenerator = b.displayItemsGenerator; }

    public static Builder builder() { return new Builder(); }

    public Collection<ItemStack> m_260957_() { return displayItems; } // getDisplayItems

    /** buildContents: the tab's generator, then BuildCreativeModeTabContentsEvent on the mod bus, fill it (as Forge does);
     *  the same stack twice is kept once, as Forge's merged entry map does. */
    public void m_269498_(ItemDisplayParameters params) {
        displayItems.clear();
        Output out = (stack, vis) -> {
            for (ItemStack s : displayItems) if (ItemStack.m_150942_(s, stack)) return;
            displayItems.add(stack);
        };
        displayItemsGenerator.m_257865_(params, out);
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).m_7981_(this));
        FMLJavaModLoadingContext.get().getModEventBus().post(new BuildCreativeModeTabContentsEvent(this, key, params, out));
    }

    /**
     * The game's parameters also carry the enabled feature flags and registry lookups.
     */
    public record ItemDisplayParameters(boolean hasPermissions) {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters params, Output output); // accept
    }

    public interface Output {
        void m_246267_(ItemStack stack, TabVisibility visibility); // accept
        default void m_246342_(ItemStack stack) { m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); } // accept
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); } // accept
    }

    /**
     * The game's enum also has PARENT_TAB_ONLY and SEARCH_TAB_ONLY, and this stub's output ignores
     * visibility altogether.
     */
    public enum TabVisibility { PARENT_AND_SEARCH_TABS }

    public static class Builder {
        private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {};

        /**
         * Title and icon are discarded here; the game's tab keeps both to draw the tab.
         */
        public Builder m_257941_(Component title) { return this; } // title
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; } // icon
        public Builder m_257501_(DisplayItemsGenerator g) { displayItemsGenerator = g; return this; } // displayItems
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); } // build
    }
}

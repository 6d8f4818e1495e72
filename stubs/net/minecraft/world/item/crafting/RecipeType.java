// Stand-in for net.minecraft.world.item.crafting.RecipeType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = m_44119_("crafting"); // CRAFTING
    RecipeType<SmeltingRecipe> f_44108_ = m_44119_("smelting"); // SMELTING

    static <T extends Recipe<?>> RecipeType<T> m_44119_(String id) { // register
        return Registry.m_122965_(RegistryManager.ACTIVE.getRegistry(Registries.f_256954_), new ResourceLocation(id), new RecipeType<T>() {
            @Override public String toString() { return id; }
        });
    }
}

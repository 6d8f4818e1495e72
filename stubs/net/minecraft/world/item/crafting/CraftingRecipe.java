// Stand-in for net.minecraft.world.item.crafting.CraftingRecipe (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
    @Override default RecipeType<?> m_6671_() { return RecipeType.f_44107_; } // getType
    CraftingBookCategory m_245232_(); // category
}

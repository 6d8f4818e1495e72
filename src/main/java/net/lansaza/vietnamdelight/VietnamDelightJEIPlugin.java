/*
 * Connects the mod's ceramic clay pot recipes to JEI. It registers one CeramicClayPotCategory,
 * marks both the clay lid and the clay pot items as catalysts, and fills the category with every
 * recipe of CERAMIC_CLAY_POT_TYPE found in the client's recipe manager.
 * ModJEIRecipeTypes.CERAMIC_CLAY_POT ties these three steps together, so the category, the
 * catalysts and the recipes all have to use that same JEI type.
 */
package net.lansaza.vietnamdelight;

import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.jei.CeramicClayPotCategory;
import net.lansaza.vietnamdelight.jei.ModJEIRecipeTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;

@JeiPlugin
public class VietnamDelightJEIPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // JEI tells plugins apart by this uid, so it must stay unique among all loaded plugins.
        return new ResourceLocation("vietnamdelight", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(
                new CeramicClayPotCategory(guiHelper)
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(
                new ItemStack(VietnamDelightModBlocks.CERAMIC_CLAY_LID.get().m_5456_()),
                ModJEIRecipeTypes.CERAMIC_CLAY_POT
        );

        // Registering the pot as a second catalyst for the same type lists both items as
        // workstations for these recipes.
        registration.addRecipeCatalyst(
                new ItemStack(VietnamDelightModBlocks.CERAMIC_CLAY_POT.get().m_5456_()),
                ModJEIRecipeTypes.CERAMIC_CLAY_POT
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Reads recipes from the client's current level; requireNonNull throws if no level is
        // loaded when JEI registers recipes.
        RecipeManager manager = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();
        List<CeramicClayPotRecipe> clayPotRecipes = manager.m_44013_(
                ModRecipeTypes.CERAMIC_CLAY_POT_TYPE.get()
        );
        registration.addRecipes(ModJEIRecipeTypes.CERAMIC_CLAY_POT, clayPotRecipes);
    }
}

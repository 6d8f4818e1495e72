/*
 * The JEI category for ceramic clay pot recipes crops the pot's screen texture for its background,
 * lays each recipe's inputs and output over it, and adds a tooltip to the output.
 */
package net.lansaza.vietnamdelight.jei;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.lansaza.vietnamdelight.CeramicClayPotRecipe;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Up to six ingredients (3x2, any order) and the result, laid out as in the pot's screen; the result's tooltip tells cooking time and experience.
public class CeramicClayPotCategory implements IRecipeCategory<CeramicClayPotRecipe> {
    /**
     * This is the same texture the pot's screen draws, so the slot art matches.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("vietnam_delight:textures/screens/ceramic_clay_pot_gui.png");
    private final IDrawable background;
    private final IDrawable icon;

    public CeramicClayPotCategory(IGuiHelper guiHelper) {
        // Crops a 112 by 37 region starting at (29, 16) of the screen texture; slot coordinates
        // below are relative to that corner.
        this.background = guiHelper.createDrawable(TEXTURE, 29, 16, 112, 37);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(VietnamDelightModBlocks.CERAMIC_CLAY_POT.get()));
    }

    @Override
    public RecipeType<CeramicClayPotRecipe> getRecipeType() {
        return ModJEIRecipeTypes.CERAMIC_CLAY_POT;
    }

    @Override
    public Component getTitle() {
        // A literal string, so it is shown untranslated in every language.
        return Component.m_237113_("Ceramic Clay Pot");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CeramicClayPotRecipe recipe, IFocusGroup focuses) {
        // Ingredients fill a grid three wide with an 18-pixel pitch and a 1-pixel inset; for
        // example, index 4 sits at column 1, row 1, giving (19, 19).
        for (int i = 0; i < recipe.m_7527_().size(); i++)
            builder.addSlot(RecipeIngredientRole.INPUT, 1 + i % 3 * 18, 1 + i / 3 * 18).addIngredients(recipe.m_7527_().get(i));
        // The result is read through the client level's registry access, so this must run while a
        // world is loaded.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 10)
                .addItemStack(recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_()))
                .addTooltipCallback((slot, tooltip) -> {
                    // Integer division of ticks by 20 truncates: 200 ticks shows "10 s" and 30
                    // ticks shows "1 s".
                    tooltip.add(Component.m_237113_("Cooking time: " + recipe.getCookingTime() / 20 + " s"));
                    tooltip.add(Component.m_237113_("Experience: " + recipe.getExperience()));
                });
    }
}

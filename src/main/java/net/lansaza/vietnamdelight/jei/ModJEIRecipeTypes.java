/*
 * Holds the JEI recipe type key vietnam_delight:ceramic_clay_pot, which CeramicClayPotCategory
 * reports as its type.
 */
package net.lansaza.vietnamdelight.jei;

import mezz.jei.api.recipe.RecipeType;

import net.lansaza.vietnamdelight.CeramicClayPotRecipe;

public class ModJEIRecipeTypes {
    public static final RecipeType<CeramicClayPotRecipe> CERAMIC_CLAY_POT = RecipeType.create("vietnam_delight", "ceramic_clay_pot", CeramicClayPotRecipe.class);
}

/*
 * Registers the ceramic_clay_pot recipe type that the JEI plugin uses to fetch clay pot recipes
 * from the recipe manager.
 */
package net.lansaza.vietnamdelight;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "vietnam_delight");

    /**
     * The supplier returns the shared CeramicClayPotRecipe.Type.INSTANCE, so comparisons against
     * that instance and against CERAMIC_CLAY_POT_TYPE.get() agree.
     */
    public static final RegistryObject<RecipeType<CeramicClayPotRecipe>> CERAMIC_CLAY_POT_TYPE =
            RECIPE_TYPES.register("ceramic_clay_pot", () -> CeramicClayPotRecipe.Type.INSTANCE);
}

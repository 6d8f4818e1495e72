/*
 * Registers the serializers that read recipe data into CeramicClayPotRecipe and the two typed
 * mooncake recipe classes, under the vietnam_delight namespace. The ceramic_clay_pot id matches
 * the recipe type of the same name in ModRecipeTypes; the two live in different registries, so the
 * shared name does not clash.
 */
package net.lansaza.vietnamdelight;

import net.lansaza.vietnamdelight.recipe.TypedMooncakeCraftingRecipe;
import net.lansaza.vietnamdelight.recipe.TypedMooncakeSmeltingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {
    /**
     * These entries exist only once SERIALIZERS is registered on the mod event bus, and each
     * supplier is then called to create its serializer.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "vietnam_delight");

    public static final RegistryObject<RecipeSerializer<CeramicClayPotRecipe>> CERAMIC_CLAY_POT_SERIALIZER =
            SERIALIZERS.register("ceramic_clay_pot", () -> new CeramicClayPotRecipe.Serializer());

    public static final RegistryObject<RecipeSerializer<TypedMooncakeCraftingRecipe>> TYPED_MOONCAKE_CRAFTING =
            SERIALIZERS.register("typed_mooncake_crafting", TypedMooncakeCraftingRecipe.Serializer::new);

    public static final RegistryObject<RecipeSerializer<TypedMooncakeSmeltingRecipe>> TYPED_MOONCAKE_SMELTING =
            SERIALIZERS.register("typed_mooncake_smelting", () -> new TypedMooncakeSmeltingRecipe.Serializer());
}

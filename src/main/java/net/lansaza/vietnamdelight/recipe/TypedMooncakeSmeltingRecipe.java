/*
 * Limits an otherwise ordinary smelting recipe to unbaked mooncakes of one type. m_5818_ first
 * runs the inherited smelting check, then compares the type stored on the stack in container slot
 * 0 with requiredType, so identical ingredients can lead to different results by type. The
 * Serializer builds on the vanilla smelting serializer, keeping its single ingredient, result,
 * experience and cooking time. It appends the required type to the network payload in the same
 * order that it reads it back.
 */
package net.lansaza.vietnamdelight.recipe;

import com.google.gson.JsonObject;

import net.lansaza.vietnamdelight.ModRecipeSerializers;
import net.lansaza.vietnamdelight.item.UnbakedMooncakeItem;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;

/**
 * Smelting recipe for baking unbaked mooncakes with specific types
 */
public class TypedMooncakeSmeltingRecipe extends SmeltingRecipe {
    /**
     * Type an input stack must carry to match; it is 'plain' when the recipe JSON has no
     * required_type key.
     */
    private final String requiredType;
    
    public TypedMooncakeSmeltingRecipe(ResourceLocation id, String group, CookingBookCategory category,
                                     Ingredient ingredient, ItemStack result, float experience, int cookingTime,
                                     String requiredType) {
        super(id, group, category, ingredient, result, experience, cookingTime);
        this.requiredType = requiredType;
    }
    
    @Override
    public boolean m_5818_(Container container, Level level) {
        // Check if base recipe matches first
        if (!super.m_5818_(container, level)) {
            return false;
        }
        
        // Check if input item has the required type
        ItemStack input = container.m_8020_(0);
        String inputType = UnbakedMooncakeItem.getMooncakeType(input);
        
        // equals is called on requiredType, so an input whose type lookup returns null simply
        // fails to match. Example: requiredType 'lotus' with an input typed 'plain' gives false
        // even though the ingredient matched.
        return requiredType.equals(inputType);
    }
    
    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.TYPED_MOONCAKE_SMELTING.get();
    }
    
    public static class Serializer implements RecipeSerializer<TypedMooncakeSmeltingRecipe> {
        
        @Override
        public TypedMooncakeSmeltingRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // Parse base recipe using vanilla serializer
            SmeltingRecipe baseRecipe = RecipeSerializer.f_44091_.m_6729_(recipeId, json);
            
            // Parse required type
            String requiredType = json.has("required_type") ? json.get("required_type").getAsString() : "plain";
            
            // Only the first entry of the parsed ingredient list is kept, and the result is taken
            // with RegistryAccess.f_243945_; m_43750_ and m_43753_ fill the experience and
            // cookingTime parameters.
            return new TypedMooncakeSmeltingRecipe(recipeId, baseRecipe.m_6076_(), baseRecipe.m_245534_(),
                    baseRecipe.m_7527_().get(0), baseRecipe.m_8043_(RegistryAccess.f_243945_),
                    baseRecipe.m_43750_(), baseRecipe.m_43753_(), requiredType);
        }
        
        @Override
        public TypedMooncakeSmeltingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // Parse base recipe using vanilla serializer
            SmeltingRecipe baseRecipe = RecipeSerializer.f_44091_.m_8005_(recipeId, buffer);
            
            // Parse required type
            String requiredType = buffer.m_130277_();
            
            return new TypedMooncakeSmeltingRecipe(recipeId, baseRecipe.m_6076_(), baseRecipe.m_245534_(),
                    baseRecipe.m_7527_().get(0), baseRecipe.m_8043_(RegistryAccess.f_243945_),
                    baseRecipe.m_43750_(), baseRecipe.m_43753_(), requiredType);
        }
        
        @Override
        public void m_6178_(FriendlyByteBuf buffer, TypedMooncakeSmeltingRecipe recipe) {
            // Write base recipe using vanilla serializer
            RecipeSerializer.f_44091_.m_6178_(buffer, recipe);
            
            // Write required type
            buffer.m_130070_(recipe.requiredType);
        }
    }
}

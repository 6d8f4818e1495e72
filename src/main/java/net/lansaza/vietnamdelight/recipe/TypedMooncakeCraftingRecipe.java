/*
 * Produces unbaked mooncakes whose type string comes from the recipe rather than from the grid.
 * The Serializer reads the usual shapeless fields with the vanilla shapeless serializer, adds a
 * type string, and wraps both into this class. m_5874_ then passes the parent's stack through
 * UnbakedMooncakeItem.setMooncakeType. The network form is the vanilla shapeless payload followed
 * by the type, so reading and writing must keep that order.
 */
package net.lansaza.vietnamdelight.recipe;

import com.google.gson.JsonObject;

import net.lansaza.vietnamdelight.ModRecipeSerializers;
import net.lansaza.vietnamdelight.item.UnbakedMooncakeItem;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

/**
 * Crafting recipe for creating unbaked mooncakes with specific types
 */
public class TypedMooncakeCraftingRecipe extends ShapelessRecipe {
    /**
     * Type applied to every stack this recipe returns from m_5874_; it is 'plain' when the recipe
     * JSON has no mooncake_type key.
     */
    private final String mooncakeType;
    
    public TypedMooncakeCraftingRecipe(ResourceLocation id, String group, CraftingBookCategory category, 
                                     ItemStack result, NonNullList<Ingredient> ingredients, String mooncakeType) {
        super(id, group, category, result, ingredients);
        this.mooncakeType = mooncakeType;
    }
    
    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        // The parent's stack is tagged with mooncakeType through setMooncakeType, so two recipes
        // with identical ingredients and the same result item can still yield differently typed
        // stacks.
        ItemStack result = super.m_5874_(container, registryAccess);
        // Set the correct mooncake type
        return UnbakedMooncakeItem.setMooncakeType(result, mooncakeType);
    }
    
    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.TYPED_MOONCAKE_CRAFTING.get();
    }
    
    public static class Serializer implements RecipeSerializer<TypedMooncakeCraftingRecipe> {
        
        /**
         * Example: a recipe file with mooncake_type set to 'lotus' yields a recipe whose outputs
         * are tagged 'lotus'; without that key the type is 'plain'.
         */
        @Override
        public TypedMooncakeCraftingRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // Parse base recipe using vanilla serializer
            ShapelessRecipe baseRecipe = RecipeSerializer.f_44077_.m_6729_(recipeId, json);
            
            // Parse mooncake type
            String mooncakeType = json.has("mooncake_type") ? json.get("mooncake_type").getAsString() : "plain";
            
            // Group, category, result stack and ingredient list are copied out of the parsed
            // shapeless recipe; the result is taken from m_8043_ called with a null registry
            // access.
            return new TypedMooncakeCraftingRecipe(recipeId, baseRecipe.m_6076_(), baseRecipe.m_245232_(), 
                    baseRecipe.m_8043_(null), baseRecipe.m_7527_(), mooncakeType);
        }
        
        /**
         * Reads the vanilla shapeless payload first and only then the type string, mirroring the
         * write order in m_6178_; changing the order on one side alone would misread the stream.
         */
        @Override
        public TypedMooncakeCraftingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // Parse base recipe using vanilla serializer
            ShapelessRecipe baseRecipe = RecipeSerializer.f_44077_.m_8005_(recipeId, buffer);
            
            // Parse mooncake type
            String mooncakeType = buffer.m_130277_();
            
            return new TypedMooncakeCraftingRecipe(recipeId, baseRecipe.m_6076_(), baseRecipe.m_245232_(), 
                    baseRecipe.m_8043_(null), baseRecipe.m_7527_(), mooncakeType);
        }
        
        @Override
        public void m_6178_(FriendlyByteBuf buffer, TypedMooncakeCraftingRecipe recipe) {
            // Write base recipe using vanilla serializer
            RecipeSerializer.f_44077_.m_6178_(buffer, recipe);
            
            // Write mooncake type
            buffer.m_130070_(recipe.mooncakeType);
        }
    }
}

/*
 * Defines a cooking-pot recipe that holds a list of ingredients, one result stack, a cooking time
 * and an experience value, and matches it against the first six slots of a SimpleContainer
 * regardless of slot order. The nested Serializer builds instances either from a JSON recipe file
 * or from a network buffer, and writes them back to a buffer. The buffer reader and writer must
 * keep the same field order: ingredient count, each ingredient, result, cooking time, experience.
 * The two getters expose cooking time and experience to whatever runs the pot.
 */
package net.lansaza.vietnamdelight;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class CeramicClayPotRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    /**
     * Comes from the "cookingtime" JSON key, which defaults to 200 when absent.
     */
    private final int cookingTime;
    private final float experience;

    public CeramicClayPotRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, ItemStack result, int cookingTime, float experience) {
        this.id = id;
        this.ingredients = ingredients;
        this.result = result;
        this.cookingTime = cookingTime;
        this.experience = experience;
    }

    public float getExperience() {
        return experience;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Returns false whenever level.f_46443_ is true, before any slot is looked at.
        if (level.f_46443_) return false;

        // Shapeless match: every non-empty input slot must consume one distinct ingredient
        List<Ingredient> remaining = new ArrayList<>(ingredients);
        // Only slots 0 to 5 are checked. For example, with ingredients [rice, water] and slots
        // rice, empty, water, empty, empty, empty, rice consumes rice and water consumes water, so
        // the loop finishes with nothing left.
        for (int i = 0; i < 6; i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                boolean matched = false;
                // Removes the first still-unused ingredient that accepts the stack. Two identical
                // items therefore need two ingredients that accept them, and the list order
                // decides which ingredient a slot uses up.
                for (Iterator<Ingredient> iter = remaining.iterator(); iter.hasNext();) {
                    Ingredient ing = iter.next();
                    if (ing.test(stack)) {
                        iter.remove();
                        matched = true;
                        break;
                    }
                }
                // A non-empty slot that no remaining ingredient accepts fails the whole match, so
                // extra items in the pot reject the recipe.
                if (!matched) return false;
            }
        }

        // Any ingredient left unconsumed means the pot is missing an item. With only rice in the
        // slots, water remains and the result is false.
        return remaining.isEmpty();
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        // Ignores the container and builds the output only from the stored result.
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts any width and height, since matching is by slot contents, not shape.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    public int getCookingTime() {
        return cookingTime;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.CERAMIC_CLAY_POT_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.CERAMIC_CLAY_POT_TYPE.get();
    }

    public static class Type implements RecipeType<CeramicClayPotRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "ceramic_clay_pot";
    }

    public static class Serializer implements RecipeSerializer<CeramicClayPotRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public CeramicClayPotRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            JsonArray ingredientsArray = GsonHelper.m_13933_(json, "ingredients");
            // The list is sized to the JSON array and pre-filled with Ingredient.f_43901_ so that
            // set(i) is valid at every index. An empty array gives a recipe that matches only when
            // all six slots are empty.
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(ingredientsArray.size(), Ingredient.f_43901_);

            for (int i = 0; i < ingredientsArray.size(); i++) {
                ingredients.set(i, Ingredient.m_43917_(ingredientsArray.get(i)));
            }

            ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
            // Both keys are optional. A missing "cookingtime" gives 200 and a missing "experience"
            // gives 0.0f.
            int cookingTime = GsonHelper.m_13824_(json, "cookingtime", 200);
            float experience = GsonHelper.m_13820_(json, "experience", 0.0f);

            return new CeramicClayPotRecipe(recipeId, ingredients, result, cookingTime, experience);
        }

        @Override
        public CeramicClayPotRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buf) {
            // The count is read as an int because m_6178_ writes it with writeInt. Any change to
            // one side must be mirrored in the other.
            int size = buf.readInt();
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(size, Ingredient.f_43901_);

            for (int i = 0; i < size; i++) {
                ingredients.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack result = buf.m_130267_();
            int cookingTime = buf.readInt();
            float experience = buf.readFloat();

            return new CeramicClayPotRecipe(recipeId, ingredients, result, cookingTime, experience);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, CeramicClayPotRecipe recipe) {
            // Writes in the order that m_8005_ reads: size, ingredients, result, cooking time,
            // experience.
            buf.writeInt(recipe.ingredients.size());
            for (Ingredient ing : recipe.ingredients) {
                ing.m_43923_(buf);
            }
            buf.m_130055_(recipe.result);
            buf.writeInt(recipe.cookingTime);
            buf.writeFloat(recipe.experience);
        }
    }
}

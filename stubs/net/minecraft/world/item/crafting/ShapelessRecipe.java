// Stand-in for net.minecraft.world.item.crafting.ShapelessRecipe (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    final String group;
    final CraftingBookCategory category;
    final ItemStack result;
    final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id; this.group = group; this.category = category; this.result = result; this.ingredients = ingredients;
    }

    public ResourceLocation m_6423_() { return id; }
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44077_; }
    public String m_6076_() { return group; }
    public CraftingBookCategory m_245232_() { return category; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public NonNullList<Ingredient> m_7527_() { return ingredients; }

    /** Every non-empty slot takes a different ingredient and every ingredient is taken. */
    public boolean m_5818_(CraftingContainer inv, Level level) {
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = 0; i < inv.m_6643_(); i++) if (!inv.m_8020_(i).m_41619_()) inputs.add(inv.m_8020_(i));
        return inputs.size() == ingredients.size() && assign(inputs, 0, new boolean[ingredients.size()]);
    }

    private boolean assign(List<ItemStack> inputs, int i, boolean[] used) {
        if (i == inputs.size()) return true;
        for (int j = 0; j < used.length; j++) {
            if (!used[j] && ingredients.get(j).test(inputs.get(i))) {
                used[j] = true;
                if (assign(inputs, i + 1, used)) return true;
                used[j] = false;
            }
        }
        return false;
    }

    public ItemStack m_5874_(CraftingContainer inv, RegistryAccess access) { return result.m_41777_(); }
    public boolean m_8004_(int w, int h) { return w * h >= ingredients.size(); }

    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        /**
         * A missing "ingredients" array or "result" object ends in a NullPointerException here,
         * whereas Minecraft reads both through GsonHelper and throws a JsonSyntaxException.
         */
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ings = NonNullList.m_122779_();
            JsonArray a = json.getAsJsonArray("ingredients");
            for (int i = 0; i < a.size(); i++) {
                Ingredient ing = Ingredient.fromJson(a.get(i), false);
                if (!ing.m_43947_()) ings.add(ing);
            }
            if (ings.isEmpty()) throw new JsonParseException("No ingredients for shapeless recipe");
            if (ings.size() > 9) throw new JsonParseException("Too many ingredients for shapeless recipe. The maximum is 9");
            return new ShapelessRecipe(id, json.has("group") ? json.get("group").getAsString() : "",
                    CraftingBookCategory.byName(json.has("category") ? json.get("category").getAsString() : "misc"),
                    ShapedRecipe.m_151274_(json.getAsJsonObject("result")), ings);
        }

        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.m_130277_();
            CraftingBookCategory cat = CraftingBookCategory.values()[buf.readInt()];
            NonNullList<Ingredient> ings = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < ings.size(); i++) ings.set(i, Ingredient.m_43940_(buf));
            return new ShapelessRecipe(id, group, cat, buf.m_130267_(), ings);
        }

        /**
         * The category and the ingredient count are written as fixed 4-byte ints, whereas
         * Minecraft uses writeEnum and writeVarInt; m_8005_ above reads the same ints, so only the
         * byte layout differs.
         */
        public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe r) {
            buf.m_130070_(r.group);
            buf.writeInt(r.category.ordinal());
            buf.writeInt(r.ingredients.size());
            for (Ingredient i : r.ingredients) i.m_43923_(buf);
            buf.m_130055_(r.result);
        }
    }
}

// Stand-in for net.minecraft.world.item.crafting.SimpleCookingSerializer (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SimpleCookingSerializer<T extends AbstractCookingRecipe> implements RecipeSerializer<T> {
    private final int defaultCookingTime;
    private final CookieBaker<T> factory;

    public SimpleCookingSerializer(CookieBaker<T> factory, int defaultCookingTime) { this.factory = factory; this.defaultCookingTime = defaultCookingTime; }

    public T m_6729_(ResourceLocation id, JsonObject json) {
        JsonElement in = json.get("ingredient");
        JsonElement out = json.get("result"); // an item id, or (Forge) an item stack object
        // A recipe with no result key throws NullPointerException here, not the
        // JsonSyntaxException Forge throws.
        ItemStack result = out.isJsonObject() ? ShapedRecipe.m_151274_(out.getAsJsonObject()) : new ItemStack(ShapedRecipe.m_151278_(wrap(out.getAsString())));
        return factory.m_44352_(id, json.has("group") ? json.get("group").getAsString() : "",
                CookingBookCategory.byName(json.has("category") ? json.get("category").getAsString() : "misc"),
                Ingredient.m_43917_(in), result,
                json.has("experience") ? json.get("experience").getAsFloat() : 0.0F,
                json.has("cookingtime") ? json.get("cookingtime").getAsInt() : defaultCookingTime);
    }

    private static JsonObject wrap(String id) { JsonObject o = new JsonObject(); o.addProperty("item", id); return o; }

    public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        String group = buf.m_130277_();
        // Category, and cooking time below, are fixed four-byte ints here and in the writer, where
        // the game sends VarInts.
        CookingBookCategory cat = CookingBookCategory.values()[buf.readInt()];
        Ingredient ing = Ingredient.m_43940_(buf);
        ItemStack result = buf.m_130267_();
        return factory.m_44352_(id, group, cat, ing, result, buf.readFloat(), buf.readInt());
    }

    public void m_6178_(FriendlyByteBuf buf, T r) {
        buf.m_130070_(r.f_43731_);
        buf.writeInt(r.m_245534_().ordinal());
        r.f_43732_.m_43923_(buf);
        buf.m_130055_(r.f_43733_);
        buf.writeFloat(r.f_43734_);
        buf.writeInt(r.f_43735_);
    }

    public interface CookieBaker<T extends AbstractCookingRecipe> {
        T m_44352_(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime); // create
    }
}

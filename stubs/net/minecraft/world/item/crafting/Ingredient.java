// Stand-in for net.minecraft.world.item.crafting.Ingredient (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Item and tag values; a tag's items are read when asked, so tags loaded later count. */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new Value[0]); // EMPTY
    private final Value[] values;

    protected Ingredient(Value[] values) { this.values = values; }

    public ItemStack[] m_43908_() { // getItems
        List<ItemStack> l = new ArrayList<>();
        for (Value v : values) l.addAll(v.m_6223_());
        return l.toArray(new ItemStack[0]);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        for (ItemStack s : m_43908_()) if (s.m_150930_(stack.m_41720_())) return true;
        return false;
    }

    public boolean m_43947_() { return values.length == 0; } // isEmpty

    /**
     * The item count is written as a fixed 4-byte int, whereas Minecraft's writeCollection writes
     * a VarInt; this stub's fromNetwork reads the same fixed int, so only the byte layout differs.
     */
    public void m_43923_(FriendlyByteBuf buf) { // toNetwork
        ItemStack[] items = m_43908_();
        buf.writeInt(items.length);
        for (ItemStack s : items) buf.m_130055_(s);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) { // fromNetwork
        int n = buf.readInt();
        Value[] v = new Value[n];
        for (int i = 0; i < n; i++) v[i] = new ItemValue(buf.m_130267_());
        return new Ingredient(v);
    }

    public static Ingredient m_43917_(@Nullable JsonElement json) { return fromJson(json, true); } // fromJson

    public static Ingredient fromJson(@Nullable JsonElement json, boolean canBeEmpty) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonObject()) return new Ingredient(new Value[] {m_43919_(json.getAsJsonObject())});
        if (!json.isJsonArray()) throw new JsonSyntaxException("Expected item to be object or array of objects");
        JsonArray a = json.getAsJsonArray();
        if (a.size() == 0 && !canBeEmpty) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
        Value[] v = new Value[a.size()];
        for (int i = 0; i < v.length; i++) {
            if (!a.get(i).isJsonObject()) throw new JsonSyntaxException("Expected item to be object");
            v[i] = m_43919_(a.get(i).getAsJsonObject());
        }
        return new Ingredient(v);
    }

    public static Value m_43919_(JsonObject json) { // valueFromJson
        if (json.has("item") && json.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) return new ItemValue(new ItemStack(ShapedRecipe.m_151278_(json)));
        if (json.has("tag")) return new TagValue(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(json.get("tag").getAsString())));
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }

    public interface Value {
        java.util.Collection<ItemStack> m_6223_(); // getItems
    }

    public static class ItemValue implements Value {
        private final ItemStack item;
        public ItemValue(ItemStack item) { this.item = item; }
        public java.util.Collection<ItemStack> m_6223_() { return List.of(item); }
    }

    public static class TagValue implements Value {
        private final TagKey<Item> tag;
        public TagValue(TagKey<Item> tag) { this.tag = tag; }
        /**
         * An unknown or empty tag gives an empty list here, whereas vanilla Minecraft substitutes
         * a single barrier stack labelled with the tag.
         */
        public java.util.Collection<ItemStack> m_6223_() {
            List<ItemStack> l = new ArrayList<>();
            for (Holder<Item> h : BuiltInRegistries.f_257033_.m_206058_(tag)) l.add(new ItemStack(h.m_203334_()));
            return l;
        }
    }
}

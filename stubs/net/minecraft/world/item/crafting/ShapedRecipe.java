// Stand-in for net.minecraft.world.item.crafting.ShapedRecipe (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Only the JSON stack readers that other recipes use; shaped crafting itself is not rebuilt. */
public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) { // itemStackFromJson
        // A "data" key is accepted here; the real reader throws on it.
        ItemStack s = new ItemStack(m_151278_(json), json.has("count") ? json.get("count").getAsInt() : 1);
        if (s.m_41613_() < 1) throw new JsonSyntaxException("Invalid output count: " + s.m_41613_());
        return s;
    }

    public static Item m_151278_(JsonObject json) { // itemFromJson
        String id = json.get("item").getAsString();
        ResourceLocation loc = new ResourceLocation(id);
        if (!BuiltInRegistries.f_257033_.m_7804_(loc)) throw new JsonSyntaxException("Unknown item '" + id + "'");
        Item item = BuiltInRegistries.f_257033_.m_7745_(loc);
        if (item == Items.f_41852_) throw new JsonSyntaxException("Empty ingredient not allowed here");
        return item;
    }
}

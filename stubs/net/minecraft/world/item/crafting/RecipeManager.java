// Stand-in for net.minecraft.world.item.crafting.RecipeManager (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

/** Holds the recipes the launcher reads from data/ through the registered serializers (fromJson, then replaceRecipes). */
public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();

    /** Reads one recipe file: its "type" names the serializer. */
    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) { // fromJson
        // A missing "type" member gives a NullPointerException here, whereas Minecraft reads it
        // through GsonHelper and throws a JsonSyntaxException.
        String type = json.get("type").getAsString();
        RecipeSerializer<?> s = RegistryManager.ACTIVE.getRegistry(Registries.f_256764_).m_7745_(new ResourceLocation(type));
        if (s == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return s.m_6729_(id, json);
    }

    /**
     * The map is cleared before the loop, so a duplicate ID leaves it partly filled; Minecraft
     * builds new maps and swaps them in only after the loop, so its old recipes remain.
     */
    public void m_44024_(Iterable<Recipe<?>> recipes) { // replaceRecipes
        byName.clear();
        for (Recipe<?> r : recipes) {
            if (byName.put(r.m_6423_(), r) != null) throw new IllegalStateException("Duplicate recipe ignored with ID " + r.m_6423_());
        }
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) { // getAllRecipesFor
        List<T> l = new ArrayList<>();
        for (Recipe<?> r : byName.values()) if (r.m_6671_() == type) l.add((T) r);
        return l;
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) { // getRecipeFor
        for (T r : m_44013_(type)) if (r.m_5818_(container, level)) return Optional.of(r);
        return Optional.empty();
    }

    public Collection<Recipe<?>> m_44051_() { return byName.values(); } // getRecipes
}

// Stand-in for net.minecraft.world.item.crafting.RecipeSerializer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapelessRecipe> f_44077_ = m_44098_("crafting_shapeless", new ShapelessRecipe.Serializer()); // SHAPELESS_RECIPE
    SimpleCookingSerializer<SmeltingRecipe> f_44091_ = m_44098_("smelting", new SimpleCookingSerializer<>(SmeltingRecipe::new, 200)); // SMELTING_RECIPE

    T m_6729_(ResourceLocation id, JsonObject json); // fromJson
    @Nullable T m_8005_(ResourceLocation id, FriendlyByteBuf buf); // fromNetwork
    void m_6178_(FriendlyByteBuf buf, T recipe); // toNetwork

    static <S extends RecipeSerializer<T>, T extends Recipe<?>> S m_44098_(String id, S s) { // register
        return Registry.m_122965_(RegistryManager.ACTIVE.getRegistry(Registries.f_256764_), new ResourceLocation(id), s);
    }
}

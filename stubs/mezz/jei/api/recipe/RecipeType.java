// Stand-in for mezz.jei.api.recipe.RecipeType (JEI): only what this mod uses.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    public static <T> RecipeType<T> create(String nameSpace, String path, Class<? extends T> recipeClass) {
        return new RecipeType<>(new ResourceLocation(nameSpace, path), recipeClass);
    }

    public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
    }
}

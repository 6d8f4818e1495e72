// Stand-in for net.minecraft.world.item.crafting.AbstractCookingRecipe (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<Container> {
    protected final RecipeType<?> f_43729_; // type
    protected final ResourceLocation f_43730_; // id
    private final CookingBookCategory category;
    protected final String f_43731_; // group
    protected final Ingredient f_43732_; // ingredient
    protected final ItemStack f_43733_; // result
    protected final float f_43734_; // experience
    protected final int f_43735_; // cookingTime

    public AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        f_43729_ = type; f_43730_ = id; this.category = category; f_43731_ = group; f_43732_ = ingredient; f_43733_ = result; f_43734_ = experience; f_43735_ = cookingTime;
    }

    public boolean m_5818_(Container c, Level level) { return f_43732_.test(c.m_8020_(0)); }
    public ItemStack m_5874_(Container c, RegistryAccess access) { return f_43733_.m_41777_(); }
    public boolean m_8004_(int w, int h) { return true; }
    public NonNullList<Ingredient> m_7527_() { NonNullList<Ingredient> l = NonNullList.m_122779_(); l.add(f_43732_); return l; }
    public float m_43750_() { return f_43734_; } // getExperience
    public ItemStack m_8043_(RegistryAccess access) { return f_43733_; }
    public String m_6076_() { return f_43731_; }
    public int m_43753_() { return f_43735_; } // getCookingTime
    public ResourceLocation m_6423_() { return f_43730_; }
    public RecipeType<?> m_6671_() { return f_43729_; }
    public CookingBookCategory m_245534_() { return category; } // category
}

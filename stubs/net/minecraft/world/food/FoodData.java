// Stand-in for net.minecraft.world.food.FoodData (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.food;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void m_38707_(int nutrition, float saturationModifier) { // eat
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    public void eat(Item item, ItemStack stack, @Nullable LivingEntity entity) {
        var food = stack.getFoodProperties(entity);
        if (food != null) m_38707_(food.m_38744_(), food.m_38745_());
    }

    public boolean m_38721_() { // needsFood
        return foodLevel < 20;
    }

    public int m_38702_() { // getFoodLevel
        return foodLevel;
    }

    public void m_38705_(int foodLevel) { // setFoodLevel
        this.foodLevel = foodLevel;
    }

}

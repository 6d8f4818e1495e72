// Stand-in for net.minecraftforge.common.ForgeHooks (Forge 47): only what this mod uses.
package net.minecraftforge.common;

import javax.annotation.Nullable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

public class ForgeHooks {
    /** The item's own burn time, else the vanilla fuel table; then FurnaceFuelBurnTimeEvent may set it. */
    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        int t = stack.getBurnTime(recipeType);
        if (t == -1) t = AbstractFurnaceBlockEntity.m_58423_().getOrDefault(stack.m_41720_(), 0);
        FurnaceFuelBurnTimeEvent e = new FurnaceFuelBurnTimeEvent(stack, t, recipeType);
        MinecraftForge.EVENT_BUS.post(e);
        return e.getBurnTime() < 0 ? t : e.getBurnTime();
    }
}

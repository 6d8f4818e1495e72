// Stand-in for net.minecraft.client.color.item.ItemColors (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    private final Map<Item, ItemColor> itemColors = new HashMap<>();

    public int m_92676_(ItemStack stack, int tintIndex) { // getColor
        ItemColor c = itemColors.get(stack.m_41720_());
        return c == null ? -1 : c.m_92671_(stack, tintIndex);
    }

    public void m_92689_(ItemColor color, ItemLike... items) { // register
        for (ItemLike i : items) itemColors.put(i.m_5456_(), color);
    }
}

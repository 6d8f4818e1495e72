// Stand-in for net.minecraft.world.item.DyeItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;

/** The sixteen dyes are registered as minecraft:&lt;colour&gt;_dye by Items. */
public class DyeItem extends Item {
    private static final Map<DyeColor, DyeItem> ITEM_BY_COLOR = new EnumMap<>(DyeColor.class);
    private final DyeColor dyeColor;

    public DyeItem(DyeColor color, Item.Properties p) { super(p); dyeColor = color; ITEM_BY_COLOR.put(color, this); }

    public DyeColor m_41089_() { return dyeColor; } // getDyeColor
    public static DyeItem m_41082_(DyeColor color) { return ITEM_BY_COLOR.get(color); } // byColor
}

// Stand-in for net.minecraft.world.item.crafting.CraftingBookCategory (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING("building"), REDSTONE("redstone"), EQUIPMENT("equipment"), MISC("misc");

    private final String name;

    CraftingBookCategory(String name) { this.name = name; }
    static CraftingBookCategory byName(String n) { for (CraftingBookCategory c : values()) if (c.name.equals(n)) return c; return MISC; } // the codec's lookup
}

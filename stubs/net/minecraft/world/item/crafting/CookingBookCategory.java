// Stand-in for net.minecraft.world.item.crafting.CookingBookCategory (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory {
    FOOD("food"), BLOCKS("blocks"), MISC("misc");

    private final String name;

    CookingBookCategory(String name) { this.name = name; }
    static CookingBookCategory byName(String n) { for (CookingBookCategory c : values()) if (c.name.equals(n)) return c; return MISC; } // the codec's lookup
}

// Stand-in for net.minecraft.world.level.material.MapColor (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283808_ = new MapColor(0, 0); // NONE
    public static final MapColor f_283824_ = new MapColor(1, 0x7FB238); // GRASS
    public static final MapColor f_283761_ = new MapColor(2, 0xF7E9A3); // SAND
    public static final MapColor f_283947_ = new MapColor(11, 0x707070); // STONE
    public static final MapColor f_283864_ = new MapColor(12, 0x4040FF); // WATER
    public static final MapColor f_283915_ = new MapColor(7, 0x007C00); // PLANT
    public static final MapColor f_283906_ = new MapColor(6, 0xA7A7A7); // METAL
    public static final MapColor f_283825_ = new MapColor(10, 0x976D4D); // DIRT
    public static final MapColor f_283748_ = new MapColor(13, 0x8F7748); // WOOD
    public static final MapColor f_283750_ = new MapColor(15, 0xD87F33); // COLOR_ORANGE
    public static final MapColor f_283832_ = new MapColor(18, 0xE5E533); // COLOR_YELLOW
    public static final MapColor f_283913_ = new MapColor(28, 0x993333); // COLOR_RED

    /**
     * Drops both arguments, so constants differ only by identity; the real class stores the colour
     * and id.
     */
    private MapColor(int id, int col) {}
}

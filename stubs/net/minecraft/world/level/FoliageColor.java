// Stand-in for net.minecraft.world.level.FoliageColor (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level;

public class FoliageColor {
    public static int m_46106_() { return 0x619961; } // getEvergreenColor
    public static int m_46112_() { return 0x80A755; } // getBirchColor
    public static int m_46113_() { return 0x48B518; } // getDefaultColor
}

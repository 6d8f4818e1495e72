// Stand-in for net.minecraft.util.StringRepresentable (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_(); // getSerializedName
}

// Stand-in for net.minecraft.nbt.Tag (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_(); // getId
    Tag m_6426_(); // copy
}

// Stand-in for net.minecraft.world.item.ItemDisplayContext (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

public enum ItemDisplayContext { GROUND, FIXED }

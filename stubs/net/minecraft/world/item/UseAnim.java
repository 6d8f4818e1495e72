// Stand-in for net.minecraft.world.item.UseAnim (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK }

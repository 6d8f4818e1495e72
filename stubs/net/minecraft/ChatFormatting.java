// Stand-in for net.minecraft.ChatFormatting (Minecraft 1.20.1): only what this mod uses.
package net.minecraft;

public enum ChatFormatting { BLUE, GREEN, RED, YELLOW }

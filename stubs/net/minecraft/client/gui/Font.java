// Stand-in for net.minecraft.client.gui.Font (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.gui;

/** Glyphs are not loaded; text width is not measured. */
public class Font {
}

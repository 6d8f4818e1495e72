// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Text only: styling is drawing, so withStyle changes nothing a caller can read. */
public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }
    public MutableComponent m_130940_(ChatFormatting f) { return this; } // withStyle
    @Override public String getString() { return text; }
    @Override public String toString() { return text; }
}

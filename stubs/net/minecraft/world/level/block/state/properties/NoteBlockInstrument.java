// Stand-in for net.minecraft.world.level.block.state.properties.NoteBlockInstrument (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum NoteBlockInstrument implements StringRepresentable {
    /**
     * Only four of the game's instruments.
     */
    HARP, BASEDRUM, SNARE, BASS;

    @Override public String m_7912_() { return name().toLowerCase(java.util.Locale.ROOT); }
}

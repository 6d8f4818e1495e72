// Stand-in for net.minecraft.world.level.saveddata.SavedData (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag); // save

    public void m_77762_() { m_77760_(true); } // setDirty
    public void m_77760_(boolean dirty) { this.dirty = dirty; } // setDirty
    public boolean m_77764_() { return dirty; } // isDirty
}

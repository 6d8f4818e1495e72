// Stand-in for net.minecraft.network.syncher.EntityDataAccessor (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
    }

    public int m_135015_() { // getId
        return id;
    }
}

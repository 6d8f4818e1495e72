// Stand-in for net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> m_135021_(int id) { // createAccessor
        return new EntityDataAccessor<>(id, this);
    }
}

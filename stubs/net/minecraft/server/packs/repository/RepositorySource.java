// Stand-in for net.minecraft.server.packs.repository.RepositorySource (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.packs.repository;

import java.util.function.Consumer;

@FunctionalInterface
public interface RepositorySource {
    void m_7686_(Consumer<Pack> onLoad); // loadPacks
}

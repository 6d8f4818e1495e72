// Stand-in for net.minecraft.server.packs.repository.PackSource (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.packs.repository;

public interface PackSource {
    PackSource f_10528_ = new PackSource() {}; // BUILT_IN
}

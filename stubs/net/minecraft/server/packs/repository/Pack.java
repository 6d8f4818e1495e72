// Stand-in for net.minecraft.server.packs.repository.Pack (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.packs.repository;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class Pack {
    private final String id;

    private Pack(String id) { this.id = id; }

    /** readMetaAndCreate: null when the pack has no pack.mcmeta, as the game answers. */
    @Nullable public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position pos, PackSource source) {
        try (PackResources r = resources.m_247679_(id)) {
            // Only presence is checked; the game also parses its pack section.
            if (r.m_8017_("pack.mcmeta") == null) return null;
        }
        return new Pack(id);
    }

    public String m_10446_() { return id; } // getId

    public enum Position { TOP }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources m_247679_(String id); // open
    }
}

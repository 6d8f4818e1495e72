// Stand-in for net.minecraft.server.packs.resources.ResourceProvider (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.packs.resources;

/** Only passed along here (shaders are not compiled), so no lookup member is needed. */
public interface ResourceProvider {}

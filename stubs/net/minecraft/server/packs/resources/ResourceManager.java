// Stand-in for net.minecraft.server.packs.resources.ResourceManager (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.packs.resources;

public interface ResourceManager extends ResourceProvider {}

// Stand-in for net.minecraft.network.Connection (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.network;

/** No network here: only the type that block entities' onDataPacket receives. */
public class Connection {}

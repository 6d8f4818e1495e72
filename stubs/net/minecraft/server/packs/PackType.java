// Stand-in for net.minecraft.server.packs.PackType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server.packs;

public enum PackType { CLIENT_RESOURCES, SERVER_DATA }

// Stand-in for net.minecraftforge.network.NetworkDirection (Forge 47): only what this mod uses.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_CLIENT, PLAY_TO_SERVER }

// Stand-in for net.minecraft.sounds.SoundSource (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, NEUTRAL, PLAYERS }

// Stand-in for net.minecraft.world.level.material.PushReaction (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.material;

/**
 * Lacks the game's IGNORE and PUSH_ONLY.
 */
public enum PushReaction { NORMAL, DESTROY, BLOCK }

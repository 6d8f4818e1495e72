// Stand-in for net.minecraft.world.entity.Pose (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}

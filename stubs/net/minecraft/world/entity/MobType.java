// Stand-in for net.minecraft.world.entity.MobType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType(); // UNDEFINED
}

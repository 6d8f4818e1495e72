// Stand-in for net.minecraft.world.damagesource.DamageType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}

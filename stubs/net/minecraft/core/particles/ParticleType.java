// Stand-in for net.minecraft.core.particles.ParticleType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * overrideLimiter is dropped here; the game stores it and returns it from getOverrideLimiter.
     */
    protected ParticleType(boolean overrideLimiter) {}
}

// Stand-in for net.minecraft.client.particle.ParticleRenderType (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107431_ = new ParticleRenderType() { // PARTICLE_SHEET_TRANSLUCENT
        public String toString() {
            return "PARTICLE_SHEET_TRANSLUCENT";
        }
    };
    ParticleRenderType f_107434_ = new ParticleRenderType() { // NO_RENDER
        public String toString() {
            return "NO_RENDER";
        }
    };
}

// Stand-in for net.minecraft.client.particle.ParticleEngine (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

/** Keeps providers by particle type, creates particles through them and ticks the live ones. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>(); // stand-in: the live particles, read by tests

    public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, ParticleProvider<T> provider) { // register
        providers.put(type, provider);
    }

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) { // register
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        MutableSpriteSet set = new MutableSpriteSet();
        set.sprites.add(new TextureAtlasSprite(TextureAtlas.f_118260_, id)); // one sprite named after the type (no particle json here)
        providers.put(type, registration.m_107419_(set));
    }

    @Nullable
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) { // createParticle
        Particle p = make(options, x, y, z, xd, yd, zd);
        if (p != null) m_107344_(p);
        return p;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private <T extends ParticleOptions> Particle make(T options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        return provider == null ? null : provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xd, yd, zd);
    }

    /**
     * Added at once and without limit. Vanilla queues new particles until the next tick and caps
     * each render type's list, dropping the oldest.
     */
    public void m_107344_(Particle particle) { // add
        particles.add(particle);
    }

    public void m_107388_() { // tick
        for (Particle p : new ArrayList<>(particles)) {
            p.m_5989_();
            if (!p.m_107276_()) particles.remove(p);
        }
    }

    /** Hands each particle its render call with a counting buffer (stand-in: nothing reaches a screen). */
    public void m_107336_(PoseStack poseStack, MultiBufferSource.BufferSource buffers, Camera camera, float partialTick) { // render
        for (Particle p : new ArrayList<>(particles)) {
            if (p.m_7556_() != ParticleRenderType.f_107434_) p.m_5744_(buffers.m_6299_(RenderType.m_110466_()), camera, partialTick);
        }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites); // create
    }

    static class MutableSpriteSet implements SpriteSet {
        final List<TextureAtlasSprite> sprites = new ArrayList<>();

        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            // A lifetime of 0 is treated as 1 here, where vanilla divides by it directly and
            // throws.
            return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
        }

        @Override
        public TextureAtlasSprite m_213979_(RandomSource random) {
            return sprites.get(random.m_188503_(sprites.size()));
        }
    }
}

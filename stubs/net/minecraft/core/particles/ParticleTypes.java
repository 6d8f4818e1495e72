// Stand-in for net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla particle types the mod spawns, registered under minecraft:<name>. */
public class ParticleTypes {
    /**
     * Each overrideLimiter flag here is dropped by this stub's ParticleType constructor, while the
     * game keeps it for getOverrideLimiter.
     */
    public static final SimpleParticleType f_123744_ = register("flame", new SimpleParticleType(false)); // FLAME
    public static final SimpleParticleType f_123748_ = register("happy_villager", new SimpleParticleType(false)); // HAPPY_VILLAGER
    public static final SimpleParticleType f_123750_ = register("heart", new SimpleParticleType(false)); // HEART
    public static final SimpleParticleType f_123759_ = register("poof", new SimpleParticleType(false)); // POOF
    public static final SimpleParticleType f_123762_ = register("smoke", new SimpleParticleType(false)); // SMOKE
    public static final SimpleParticleType f_123792_ = register("sneeze", new SimpleParticleType(false)); // SNEEZE
    public static final SimpleParticleType f_123795_ = register("bubble", new SimpleParticleType(false)); // BUBBLE
    public static final SimpleParticleType f_123796_ = register("cloud", new SimpleParticleType(false)); // CLOUD
    public static final SimpleParticleType f_123803_ = register("note", new SimpleParticleType(false)); // NOTE
    public static final SimpleParticleType f_123810_ = register("end_rod", new SimpleParticleType(false)); // END_ROD
    public static final SimpleParticleType f_123813_ = register("explosion", new SimpleParticleType(false)); // EXPLOSION
    public static final SimpleParticleType f_123816_ = register("splash", new SimpleParticleType(false)); // SPLASH
    public static final SimpleParticleType f_175825_ = register("falling_spore_blossom", new SimpleParticleType(false)); // FALLING_SPORE_BLOSSOM
    public static final SimpleParticleType f_175830_ = register("glow", new SimpleParticleType(false)); // GLOW
    public static final SimpleParticleType f_175834_ = register("wax_on", new SimpleParticleType(false)); // WAX_ON
    /**
     * BLOCK and ITEM are bare types here with no codec or deserializer for their options, unlike
     * the game's.
     */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<>(false) {}); // BLOCK
    public static final ParticleType<ItemParticleOption> f_123752_ = register("item", new ParticleType<>(false) {}); // ITEM

    private static <T extends ParticleType<?>> T register(String name, T type) { ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), type); return type; }
}

// Stand-in for net.minecraftforge.registries.ForgeRegistries (Forge 47): only what this mod uses.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = defaulted(Registries.f_256747_, "air");
    public static final IForgeRegistry<Item> ITEMS = defaulted(Registries.f_256913_, "air");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = get(Registries.f_256929_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = get(Registries.f_256840_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = defaulted(Registries.f_256939_, "pig");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = get(Registries.f_256922_);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = get(Registries.f_256890_);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = get(Registries.f_256798_);
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = get(Registries.f_256954_);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = get(Registries.f_256764_);
    public static final IForgeRegistry<Feature<?>> FEATURES = get(Registries.f_256833_);
    /**
     * This registry is not defaulted here, so an unknown id gives null, while the vanilla villager
     * profession registry answers its "none" entry.
     */
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = get(ResourceKey.m_135788_(new ResourceLocation("villager_profession")));

    private static <V> ForgeRegistry<V> get(ResourceKey<Registry<V>> key) { return RegistryManager.ACTIVE.getRegistry(key); }
    private static <V> ForgeRegistry<V> defaulted(ResourceKey<Registry<V>> key, String def) {
        ForgeRegistry<V> r = get(key);
        r.defaultKey = new ResourceLocation(def);
        return r;
    }
}

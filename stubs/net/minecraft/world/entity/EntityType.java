// Stand-in for net.minecraft.world.entity.EntityType (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

/**
 * Registers the entity types used here with their sizes, and keeps only a factory and dimensions
 * per type; create hands the type and level to that factory, and the player type's factory gives
 * null.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Bee> f_20550_ = register("bee", Builder.m_20704_(Bee::new, MobCategory.CREATURE).m_20699_(0.7F, 0.6F)); // BEE
    public static final EntityType<Chicken> f_20555_ = register("chicken", Builder.m_20704_(Chicken::new, MobCategory.CREATURE).m_20699_(0.4F, 0.7F)); // CHICKEN
    public static final EntityType<ExperienceOrb> f_20570_ = register("experience_orb", Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F)); // EXPERIENCE_ORB
    public static final EntityType<FallingBlockEntity> f_20450_ = register("falling_block", Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F)); // FALLING_BLOCK
    public static final EntityType<Fox> f_20452_ = register("fox", Builder.m_20704_(Fox::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F)); // FOX
    public static final EntityType<Frog> f_217012_ = register("frog", Builder.m_20704_(Frog::new, MobCategory.CREATURE).m_20699_(0.5F, 0.5F)); // FROG
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F)); // ITEM
    public static final EntityType<Parrot> f_20508_ = register("parrot", Builder.m_20704_(Parrot::new, MobCategory.CREATURE).m_20699_(0.5F, 0.9F)); // PARROT
    public static final EntityType<Phantom> f_20509_ = register("phantom", Builder.m_20704_(Phantom::new, MobCategory.MONSTER).m_20699_(0.9F, 0.5F)); // PHANTOM
    public static final EntityType<Rabbit> f_20517_ = register("rabbit", Builder.m_20704_(Rabbit::new, MobCategory.CREATURE).m_20699_(0.4F, 0.5F)); // RABBIT
    public static final EntityType<Villager> f_20492_ = register("villager", Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F)); // VILLAGER
    public static final EntityType<Zombie> f_20501_ = register("zombie", Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)); // ZOMBIE
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F)); // PLAYER

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, EntityDimensions dimensions) { // the spawn category is not kept here
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        return Registry.m_122961_(BuiltInRegistries.f_256780_, id, builder.m_20712_(id));
    }

    @Nullable
    public T m_20615_(Level level) { // create
        return factory.m_20721_(this, level);
    }

    public EntityDimensions m_20680_() { // getDimensions
        return dimensions;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level); // create
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            return new Builder<>(factory);
        }

        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { // createNothing
            return new Builder<>((t, l) -> null);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /**
         * In Forge these four builder setters record velocity updates, tracking range, update
         * interval and a client spawn factory; in this stub each one drops its argument and only
         * returns the builder.
         */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            return this;
        }

        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
            return this;
        }

        /**
         * The id is ignored here, while the game's builder uses it to look up the entity's data
         * fixer type.
         */
        public EntityType<T> m_20712_(String id) { // build
            return new EntityType<>(factory, dimensions);
        }
    }
}

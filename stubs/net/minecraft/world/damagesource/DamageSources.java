// Stand-in for net.minecraft.world.damagesource.DamageSources (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

// One per level. The damage types it hands out, with their vanilla tag memberships (data/minecraft/tags/damage_type).
public class DamageSources {
    private final Map<String, DamageType> types = new HashMap<>();
    private final Map<DamageType, Set<TagKey<DamageType>>> tags = new HashMap<>();
    private final DamageSource inFire = source("inFire", 0.1F, DamageTypeTags.f_268745_);
    private final DamageSource onFire = source("onFire", 0.0F, DamageTypeTags.f_268745_);
    private final DamageSource cactus = source("cactus", 0.1F);
    private final DamageSource sweetBerryBush = source("sweetBerryBush", 0.1F);

    public DamageSources(RegistryAccess registries) { // the types are built in here, not read from the registry access
    }

    @SafeVarargs
    private DamageSource source(String id, float exhaustion, TagKey<DamageType>... tagKeys) {
        DamageType t = new DamageType(id, exhaustion);
        types.put(id, t);
        tags.put(t, Set.of(tagKeys));
        return new DamageSource(t, tags.get(t), null, null);
    }

    private DamageSource source(String id, @Nullable Entity direct, @Nullable Entity causing) {
        // A type first made here has no tags, so is() is false for every tag; in the game thrown
        // is a projectile type and fallingBlock damages helmets.
        DamageType t = types.containsKey(id) ? types.get(id) : source(id, 0.1F).m_269415_();
        return new DamageSource(t, tags.get(t), direct, causing);
    }

    public DamageSource m_269233_() { return inFire; } // inFire

    public DamageSource m_269387_() { return onFire; } // onFire

    public DamageSource m_269325_() { return cactus; } // cactus

    public DamageSource m_269555_() { return sweetBerryBush; } // sweetBerryBush

    public DamageSource m_268982_(Entity entity) { return source("fallingBlock", entity, null); } // fallingBlock

    public DamageSource m_269390_(Entity projectile, @Nullable Entity thrower) { return source("thrown", projectile, thrower); } // thrown

    public DamageSource m_269075_(Player player) { return source("player", player, player); } // playerAttack
}

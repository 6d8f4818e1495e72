// Stand-in for net.minecraft.world.damagesource.DamageSource (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.damagesource;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Set<TagKey<DamageType>> tags;
    @Nullable
    private final Entity causingEntity;

    // The type's tags come with it from DamageSources (the real one reads them from the type's registry holder).
    public DamageSource(DamageType type, Set<TagKey<DamageType>> tags, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.tags = tags;
        this.causingEntity = causingEntity;
    }

    public DamageType m_269415_() { // type
        return type;
    }

    @Nullable
    public Entity m_7639_() { // getEntity
        return causingEntity;
    }

    public boolean m_269533_(TagKey<DamageType> tag) { // is
        return tags.contains(tag);
    }
}

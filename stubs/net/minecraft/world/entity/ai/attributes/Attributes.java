// Stand-in for net.minecraft.world.entity.ai.attributes.Attributes (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = register("generic.max_health", 20.0, 1.0, 1024.0); // MAX_HEALTH
    public static final Attribute f_22277_ = register("generic.follow_range", 32.0, 0.0, 2048.0); // FOLLOW_RANGE
    public static final Attribute f_22278_ = register("generic.knockback_resistance", 0.0, 0.0, 1.0); // KNOCKBACK_RESISTANCE
    public static final Attribute f_22279_ = register("generic.movement_speed", 0.7, 0.0, 1024.0); // MOVEMENT_SPEED
    public static final Attribute f_22281_ = register("generic.attack_damage", 2.0, 0.0, 2048.0); // ATTACK_DAMAGE
    public static final Attribute f_22282_ = register("generic.attack_knockback", 0.0, 0.0, 5.0); // ATTACK_KNOCKBACK
    public static final Attribute f_22284_ = register("generic.armor", 0.0, 0.0, 30.0); // ARMOR
    public static final Attribute f_22280_ = register("generic.flying_speed", 0.4, 0.0, 1024.0); // FLYING_SPEED

    /**
     * The game also adds each attribute to the attribute registry and marks some as synced to
     * clients; this stub only builds the ranged attribute.
     */
    private static Attribute register(String id, double def, double min, double max) {
        return new RangedAttribute("attribute.name." + id, def, min, max);
    }
}

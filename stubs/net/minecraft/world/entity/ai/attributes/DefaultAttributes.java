// Stand-in for net.minecraft.world.entity.ai.attributes.DefaultAttributes (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

// Vanilla suppliers, plus the mod's that the launcher's EntityAttributeCreationEvent puts into FORGE (as Forge keeps them).
public class DefaultAttributes {
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE = new HashMap<>();
    /**
     * Only ten vanilla types are listed here, while the game's table covers every living entity
     * type, so any other type gives null unless FORGE has it.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = Map.of(
            EntityType.f_20550_, Bee.m_27858_().m_22265_(),
            EntityType.f_20555_, Chicken.m_28263_().m_22265_(),
            EntityType.f_20452_, Fox.m_28548_().m_22265_(),
            EntityType.f_217012_, Frog.m_218550_().m_22265_(),
            EntityType.f_20508_, Parrot.m_29438_().m_22265_(),
            EntityType.f_20509_, Monster.m_33035_().m_22265_(),
            EntityType.f_20517_, Rabbit.m_29717_().m_22265_(),
            EntityType.f_20492_, Villager.m_35503_().m_22265_(),
            EntityType.f_20501_, Zombie.m_34328_().m_22265_(),
            EntityType.f_20532_, Player.m_36340_().m_22265_());

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) { // getSupplier
        AttributeSupplier s = FORGE.get(type);
        return s != null ? s : SUPPLIERS.get(type);
    }

}

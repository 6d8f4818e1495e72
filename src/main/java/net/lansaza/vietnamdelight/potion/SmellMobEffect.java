package net.lansaza.vietnamdelight.potion;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

/**
 * Neutral effect that marks villagers near an affected player with particles. It is hidden from
 * the effect GUI.
 */
public class SmellMobEffect extends MobEffect {

    public SmellMobEffect() {
        super(MobEffectCategory.NEUTRAL, -13408768);
    }

    /**
     * True only when duration is a multiple of 100, for example 200 or 100. Zero also matches.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Trigger effect every 5 seconds

        return duration % 100 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Nếu đang ở client thì không làm gì cả
        if (entity.m_9236_().f_46443_) return;

        // Chỉ xử lý với Player
        if (!(entity instanceof Player player)) return;

        // Lấy các Villager gần đó (bán kính 3 block)
        Level world = player.m_9236_();
        AABB range = player.m_20191_().m_82400_(3); // bán kính hệ 3
        List<Villager> villagers = world.m_45976_(Villager.class, range);

        // Hiển thị particle
        for (Villager villager : villagers) {
            // Particle
            if (world instanceof ServerLevel serverLevel) {
                // Spawns one particle per villager per trigger, one block above its position. An
                // empty list spawns nothing.
                serverLevel.m_8767_(
                        ParticleTypes.f_123792_,
                        villager.m_20185_(), villager.m_20186_() + 1.0D, villager.m_20189_(),
                        1,       // số lượng
                        0.2,     // spread X
                        0.5,     // spread Y
                        0.2,     // spread Z
                        0.0      // tốc độ
                );
            }
        }
    }

    @Override
    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
        consumer.accept(new IClientMobEffectExtensions() {
            @Override
            public boolean isVisibleInGui(MobEffectInstance effect) {
                // Returning false keeps this effect out of the GUI effect lists while it still
                // ticks.
                return false;
            }
        });
    }
}

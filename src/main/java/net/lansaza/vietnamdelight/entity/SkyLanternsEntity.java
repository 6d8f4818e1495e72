/*
 * A floating lantern mob with its AI switched off. On the server it rises at a constant speed with
 * a small sideways drift. The client draws a trail every update and flash particles once the
 * entity is older than 90 ticks. Once it is older than 1000 ticks it removes itself, with a
 * particle burst and a sound on the server. A hit from a player drops 1 to 3 items and removes it
 * instead of applying damage. The save and load overrides keep nothing in the entity tag.
 */
package net.lansaza.vietnamdelight.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class SkyLanternsEntity extends PathfinderMob {

    /*
     * Konstruktor yang digunakan oleh client untuk spawning packet
     */
    public SkyLanternsEntity(PlayMessages.SpawnEntity packet, Level world) {
        // The packet contents are not read; the registered type is used.
        this(VietnamDelightModEntities.SKY_LANTERNS.get(), world);
    }

    public SkyLanternsEntity(EntityType<? extends SkyLanternsEntity> type, Level world) {
        super(type, world);
        // No AI, no collision
        m_21557_(true);
        f_19794_ = true;

        // Health starts at 1.0, matching the max-health value in createAttributes.
        m_21153_(1.0f);
    }

    /**
     * The horizontal velocity applied on each server update. It is kept between re-rolls and lies
     * in [-0.005, 0.005).
     */
    private double driftX = 0;
    private double driftZ = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            // A new drift is rolled every 40 ticks of age, so the path bends in short straight
            // segments.
            if (this.f_19797_ % 40 == 0) {
                driftX = (this.f_19796_.m_188500_() - 0.5) * 0.01;
                driftZ = (this.f_19796_.m_188500_() - 0.5) * 0.01;
            }

            // Move upwards and add drift
            double dy = 0.03;
            // The velocity is overwritten each update rather than added to, so motion from the
            // parent update does not build up. At 0.03 per tick, the lantern climbs at most about
            // 30 blocks in its 1000 ticks.
            this.m_20334_(driftX, dy, driftZ);
            this.m_6478_(MoverType.SELF, this.m_20184_());
        }

        // Client-side trail particles
        if (m_9236_().f_46443_) {
            // Trail going up
            m_9236_().m_7106_(
                    ParticleTypes.f_123744_,
                    this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                    0, 0.005, 0);

            // Flash effect
            if (this.f_19797_ > 90) {
                m_9236_().m_7106_(
                        VietnamDelightModParticleTypes.SKY_LANTERN_FLASH.get(),
                        this.m_20185_(), this.m_20186_() + 0.7, this.m_20189_(),
                        0, 0, 0);
            }
        }

        // Removal happens on both sides, but the burst and the sound come only from the server.
        if (this.f_19797_ > 1000) {
            if(!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel){
                // Burst particles and sound before removal
                serverLevel.m_8767_(
                        VietnamDelightModParticleTypes.LANTERN_CLOUD.get(),
                        this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                        10, 0.5, 0.5, 0.5, 0.1
                );

                // The pitch ranges from 0.9 up to about 1.1, from 0.9 + nextFloat() * 0.2.
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11929_, SoundSource.NEUTRAL, 2.0f, 0.9f + this.f_19796_.m_188501_() * 0.2f);
            }
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Get Caught
        if (!m_9236_().f_46443_ && source.m_7639_() instanceof Player) {
            // random 1-3 paper
            int count = 1 + this.f_19796_.m_188503_(3);
            this.m_19983_(new ItemStack(Items.f_42516_, count));

            if (m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123796_,
                        this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                        30, 0.5, 0.5, 0.5, 0.1);
            }

            // Remove entity
            this.m_146870_();
            // Returns true after removal, so the hit counts as handled regardless of the damage
            // amount.
            return true;
        }
        // Non-player sources can still reduce the 1.0 health through the parent logic.
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public boolean m_6783_(double distance) {
        // Render up to 128 blocks away.
        double maxDistance = 128.0;
        // The argument is compared against 128 squared (16384), so it is treated as a squared
        // distance.
        return distance < maxDistance * maxDistance;
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // No extra data to load
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // No extra data to save
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public static void init() {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Sets the first attribute to 1 and the second to 0 on top of the base mob attributes.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1)
                .m_22268_(Attributes.f_22279_, 0);
    }

}

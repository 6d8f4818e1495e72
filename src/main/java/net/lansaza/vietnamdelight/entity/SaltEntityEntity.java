/*
 * A throwable projectile that shows the salt item. When it hits a living entity, it applies the
 * SALTY effect to that entity. Any hit, on an entity or a block, spawns a small puff of particles
 * and then removes the projectile.
 */
package net.lansaza.vietnamdelight.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class SaltEntityEntity extends ThrowableItemProjectile {
    public SaltEntityEntity(EntityType<? extends SaltEntityEntity> type, Level world) {
        super(type, world);
    }

    /**
     * Used when a living entity throws the projectile, so that entity is recorded as its shooter.
     */
    public SaltEntityEntity(Level world, LivingEntity shooter){
        super(VietnamDelightModEntities.SALT_ENTITY.get(), shooter, world);
    }

    /**
     * The packet contents are not read; only the registered type and the level are used.
     */
    public SaltEntityEntity(PlayMessages.SpawnEntity packet, Level world){
        super(VietnamDelightModEntities.SALT_ENTITY.get(), world);
    }

    @Override
    protected Item m_7881_() {
        return VietnamDelightModItems.SALT.get();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // A non-living target gets no effect, but the projectile is still puffed and removed.
        if(result.m_82443_() instanceof LivingEntity living){
            //Apply Durasi efek salty
            living.m_7292_(new MobEffectInstance(VietnamDelightModMobEffects.SALTY.get(), 200, 0));
        }
        // The puff is spawned before removal, while the projectile's position is still its impact
        // point.
        makePoof();
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        makePoof();
        this.m_146870_();
    }

    private void makePoof() {
        // Particles are added only when the level is client-side, so a server-side hit produces no
        // puff from this call.
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(
                        ParticleTypes.f_123759_,
                        this.m_20185_(),
                        this.m_20186_(),
                        this.m_20189_(),
                        (this.f_19796_.m_188500_() - 0.5) * 0.1,
                        (this.f_19796_.m_188500_() - 0.5) * 0.1,
                        (this.f_19796_.m_188500_() - 0.5) * 0.1
                );
            }
        }
    }
}

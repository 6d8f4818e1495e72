/*
 * Runs an explosive variant of the durian shell that reuses the parent's flight, landing and save
 * logic. It swaps in its own grounded trap tick and direct-hit handler, which deal more damage and
 * end in a burst of particles and a sound. The grounded branch here fully replaces the parent's,
 * so the trap grace period and expiry are measured by this class's own counter.
 */
package net.lansaza.vietnamdelight.entity;

import java.util.Iterator;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

public class ExplosiveDurianShellProjectileEntity extends DurianShellProjectileEntity {
	/**
	 * Counts grounded ticks for this variant; the parent's groundTicks is not advanced, because
	 * the parent's grounded branch never runs.
	 */
	private int explosiveGroundTicks = 0;

	public ExplosiveDurianShellProjectileEntity(EntityType<? extends ExplosiveDurianShellProjectileEntity> type,
			Level world) {
		super(type, world);
	}

	public ExplosiveDurianShellProjectileEntity(Level world, LivingEntity shooter) {
		super(VietnamDelightModEntities.EXPLOSIVE_DURIAN_SHELL_PROJECTILE.get(), shooter, world);
	}

	public ExplosiveDurianShellProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(VietnamDelightModEntities.EXPLOSIVE_DURIAN_SHELL_PROJECTILE.get(), world);
	}

	protected Item m_7881_() {
		return VietnamDelightModItems.EXPLOSIVE_DURIAN_SHELL.get();
	}

	public void m_8119_() {
		if (this.isGrounded()) {
			this.m_20256_(Vec3.f_82478_);
			++this.explosiveGroundTicks;
			if (!this.m_9236_().f_46443_) {
				// The search box is slightly wider than the parent's, at 0.25 instead of 0.2
				// horizontally.
				List<LivingEntity> targets = this.m_9236_()
						.m_6443_(LivingEntity.class, this.m_20191_().m_82377_(0.25, 0.15, 0.25),
								(entity) -> {
									return entity.m_6084_() && !entity.m_5833_();
								});
				Iterator<LivingEntity> targetIterator = targets.iterator();

				while (targetIterator.hasNext()) {
					LivingEntity target = targetIterator.next();
					if (target == this.m_19749_() && this.explosiveGroundTicks < 20) {
						continue;
					}

					// A triggered trap deals 5.0 damage, one more than the 4.0 from a direct hit
					// in flight, then bursts and removes itself; only the first eligible target is
					// hit.
					target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 5.0F);
					this.triggerExplosionEffect();
					this.m_146870_();
					return;
				}

				if (this.explosiveGroundTicks >= 200) {
					this.m_146870_();
				}
			}
		} else {
			super.m_8119_();
		}
	}

	protected void m_5790_(EntityHitResult result) {
		boolean alreadyRemoved = this.m_213877_();
		if (!alreadyRemoved) {
			// Keeps the parent's rule that the shooter cannot be hit within the first 15 ticks.
			if (result.m_82443_() != this.m_19749_() || this.f_19797_ >= 15) {
				result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()),
						4.0F);
				this.triggerExplosionEffect();
				this.m_146870_();
			}
		}
	}

	/**
	 * Spawns one particle of the first type plus 12 item particles on the server, then plays a
	 * sound at the shell's position at volume 1.0 and pitch 1.2. The sound call sits outside the
	 * ServerLevel check, so it runs on either side.
	 */
	private void triggerExplosionEffect() {
		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			serverLevel.m_8767_(ParticleTypes.f_123813_,
					this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(),
					1, 0.0, 0.0, 0.0, 0.0);
			serverLevel.m_8767_(
					new ItemParticleOption(ParticleTypes.f_123752_, this.m_7846_()),
					this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(),
					12, 0.2, 0.2, 0.2, 0.1);
		}

		this.m_9236_().m_6263_(null,
				this.m_20185_(), this.m_20186_(), this.m_20189_(),
				SoundEvents.f_11913_, SoundSource.BLOCKS, 1.0F, 1.2F);
	}
}

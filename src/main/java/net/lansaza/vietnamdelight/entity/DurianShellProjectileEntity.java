/*
 * Runs a thrown durian shell that either shatters on impact or, when it lands on an upward face
 * (or while m_20096_ holds), sticks in place as a trap. A trap damages the first living entity
 * that walks into it. The grounded flag and a random resting yaw are kept in synced entity data,
 * so clients see them, and are also written to and read from NBT along with the ground timer. The
 * shooter is spared for the first 15 ticks of flight and the first 20 ticks on the ground. A trap
 * with no victim removes itself after 200 ground ticks.
 */
package net.lansaza.vietnamdelight.entity;

import java.util.Iterator;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class DurianShellProjectileEntity extends ThrowableItemProjectile {
	/**
	 * Synced flag that switches the tick from normal flight to the stationary trap logic.
	 */
	private static final EntityDataAccessor<Boolean> DATA_GROUNDED = SynchedEntityData.m_135353_(
		DurianShellProjectileEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Random heading in [0, 360) chosen once on landing and synced, so every client reads the same
	 * value.
	 */
	private static final EntityDataAccessor<Float> DATA_GROUND_Y_ROT = SynchedEntityData.m_135353_(
		DurianShellProjectileEntity.class, EntityDataSerializers.f_135029_);

	/**
	 * Server-side count of ticks spent grounded, used both for the shooter grace period and for
	 * expiry. It is saved in NBT, so the timer resumes after a reload.
	 */
	private int groundTicks = 0;

	public DurianShellProjectileEntity(EntityType<? extends DurianShellProjectileEntity> type, Level world) {
		super(type, world);
	}

	public DurianShellProjectileEntity(EntityType<? extends DurianShellProjectileEntity> type, LivingEntity shooter,
																		 Level world) {
		super(type, shooter, world);
	}

	public DurianShellProjectileEntity(Level world, LivingEntity shooter) {
		this(VietnamDelightModEntities.DURIAN_SHELL_PROJECTILE.get(), shooter, world);
	}

	public DurianShellProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(VietnamDelightModEntities.DURIAN_SHELL_PROJECTILE.get(), world);
	}

	/**
	 * Registers both synced values with their defaults; the getters and setters below depend on
	 * this having run first.
	 */
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_GROUNDED, false);
		this.f_19804_.m_135372_(DATA_GROUND_Y_ROT, 0.0F);
	}

	public boolean isGrounded() {
		return this.f_19804_.m_135370_(DATA_GROUNDED);
	}

	public void setGrounded(boolean grounded) {
		this.f_19804_.m_135381_(DATA_GROUNDED, grounded);
	}

	public float getGroundYRot() {
		return this.f_19804_.m_135370_(DATA_GROUND_Y_ROT);
	}

	public void setGroundYRot(float yRot) {
		this.f_19804_.m_135381_(DATA_GROUND_Y_ROT, yRot);
	}

	protected Item m_7881_() {
		return VietnamDelightModItems.DURIAN_SHELL.get();
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	protected boolean m_5603_(Entity entity) {
		// While f_19797_ is below 15 the shooter cannot be hit, so the shell does not strike its
		// thrower right after release.
		if (entity == this.m_19749_() && this.f_19797_ < 15) {
			return false;
		} else {
			return super.m_5603_(entity);
		}
	}

	public void m_8119_() {
		// A grounded shell zeroes its velocity and skips the base tick entirely, so it neither
		// moves nor runs the flight hit checks.
		if (this.isGrounded()) {
			this.m_20256_(Vec3.f_82478_);
			++this.groundTicks;
			if (!this.m_9236_().f_46443_) {
				// Looks for live entities that fail the m_5833_ check in the entity's box, widened
				// by 0.2 horizontally and 0.15 vertically.
				List<LivingEntity> targets = this.m_9236_()
					.m_6443_(LivingEntity.class, this.m_20191_().m_82377_(0.2, 0.15, 0.2),
						(entity) -> {
							return entity.m_6084_() && !entity.m_5833_();
						});
				Iterator<LivingEntity> targetIterator = targets.iterator();

				while (targetIterator.hasNext()) {
					LivingEntity target = targetIterator.next();
					// The shooter is skipped for its first 20 grounded ticks, so a thrower
					// standing on the landing spot is not hit at once.
					if (target == this.m_19749_() && this.groundTicks < 20) {
						continue;
					}

					// Damages only the first eligible target for 2.0, then removes the shell and
					// returns, so one trap hurts at most one entity.
					target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 2.0F);
					this.spawnHitParticles();
					this.m_146870_();
					return;
				}

				// With no victim, a grounded shell lasts 200 ticks; with a saved GroundTicks of
				// 150, it is removed 50 ticks after loading.
				if (this.groundTicks >= 200) {
					this.m_146870_();
				}
			}
		} else {
			super.m_8119_();
		}
	}

	protected void m_6532_(HitResult result) {
		boolean alreadyRemoved = this.m_213877_();
		if (!alreadyRemoved) {
			HitResult.Type type = result.m_6662_();
			// Routes entity and block hits to their handlers; other result types do nothing. The
			// removed check stops a hit on an already removed shell.
			if (type == HitResult.Type.ENTITY) {
				this.m_5790_((EntityHitResult) result);
			} else if (type == HitResult.Type.BLOCK) {
				this.m_8060_((BlockHitResult) result);
			}

		}
	}

	protected void m_5790_(EntityHitResult result) {
		boolean alreadyRemoved = this.m_213877_();
		if (!alreadyRemoved) {
			// A hit on the shooter within the first 15 ticks does nothing and leaves the shell
			// alive, so it keeps flying.
			if (result.m_82443_() != this.m_19749_() || this.f_19797_ >= 15) {
				result.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()),
					2.0F);
				this.spawnHitParticles();
				this.m_146870_();
			}
		}
	}

	protected void m_8060_(BlockHitResult result) {
		boolean alreadyRemoved = this.m_213877_();
		if (!alreadyRemoved && !this.isGrounded()) {
			// Striking a side or bottom face while m_20096_ is false shatters the shell. An upward
			// face, or m_20096_ being true, turns it into a trap.
			if (result.m_82434_() != Direction.UP && !this.m_20096_()) {
				this.spawnHitParticles();
				this.m_146870_();
			} else {
				this.setGrounded(true);
				this.setGroundYRot(this.f_19796_.m_188501_() * 360.0F);
				// Rests the shell 0.02 above the hit point's y, keeping x and z, and stops it. A
				// shell that is already grounded ignores further block hits.
				this.m_6034_(this.m_20185_(), result.m_82450_().f_82480_ + 0.02, this.m_20189_());
				this.m_20256_(Vec3.f_82478_);
				this.spawnLandParticles();
			}

		}
	}

	/**
	 * Item particles from the shell's own item, spawned only when the level is a ServerLevel: 10
	 * particles for a hit, and 6 lower and slower ones for a landing.
	 */
	private void spawnHitParticles() {
		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			serverLevel.m_8767_(
				new ItemParticleOption(ParticleTypes.f_123752_, this.m_7846_()),
				this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(),
				10, 0.2, 0.2, 0.2, 0.08);
		}
	}

	private void spawnLandParticles() {
		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			serverLevel.m_8767_(
				new ItemParticleOption(ParticleTypes.f_123752_, this.m_7846_()),
				this.m_20185_(), this.m_20186_() + 0.05, this.m_20189_(),
				6, 0.15, 0.05, 0.15, 0.02);
		}
	}

	/**
	 * Saves the synced state and the timer under three keys, which the load method below reads
	 * back in the same form.
	 */
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("Grounded", this.isGrounded());
		tag.m_128405_("GroundTicks", this.groundTicks);
		tag.m_128350_("GroundYRot", this.getGroundYRot());
	}

	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.setGrounded(tag.m_128471_("Grounded"));
		this.groundTicks = tag.m_128451_("GroundTicks");
		this.setGroundYRot(tag.m_128457_("GroundYRot"));
	}
}

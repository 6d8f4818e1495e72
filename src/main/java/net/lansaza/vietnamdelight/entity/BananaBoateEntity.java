/*
 * Runs a banana boat that drifts on its own across a fluid surface and turns back into its item
 * when it leaves suitable fluid, hits an obstacle, is struck by a player, or has drifted too long.
 * Each server tick checks the fluid below, keeps the boat just above the heightmap top, and pushes
 * it 0.1 blocks per tick along its yaw with a small random turn every 20 ticks. A block check one
 * step ahead decides whether it keeps going. Every path that ends the boat goes through one helper
 * that drops a BANANA_BOAT stack.
 */
package net.lansaza.vietnamdelight.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class BananaBoateEntity extends PathfinderMob {
	/**
	 * Counts consecutive ticks spent in the drifting branch of the tick. It resets to 0 whenever
	 * that branch is not taken, and a value over 400 ends the boat once the cell ahead is open.
	 */
	private int waterTicks = 0;

	public BananaBoateEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(VietnamDelightModEntities.BANANA_BOATE.get(), world);
	}

	public BananaBoateEntity(EntityType<BananaBoateEntity> type, Level world) {
		super(type, world);
		m_274367_(0.1F);
		this.f_21364_ = 0;
		this.m_21557_(true);
		this.m_21153_(1.0F);
		this.f_19794_ = true;
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS
				.getValue(new ResourceLocation("ambient.underwater.exit"));
	}

	public boolean m_6052_() {
		return false;
	}

	public boolean m_20151_() {
		return false;
	}

	public boolean m_6051_() {
		return false;
	}

	protected boolean m_8028_() {
		return false;
	}

	public boolean m_20068_() {
		return true;
	}

	public void m_8119_() {
		super.m_8119_();
		// All movement and removal logic runs only on the server side; clients just receive the
		// results.
		if (!this.m_9236_().f_46443_) {
			BlockPos below = this.m_20183_().m_7495_();
			// If the fluid in the block below lacks this tag, the boat becomes its item at once
			// and the tick stops here.
			if (!this.m_9236_().m_6425_(below).m_205070_(FluidTags.f_13131_)) {
				this.dropAndRemove();
				return;
			}
			if (this.m_20069_() || this.m_9236_().m_8055_(below).m_60713_(Blocks.f_49990_)) {
				++this.waterTicks;
				double waterY = (double) this.m_9236_()
						.m_5452_(Heightmap.Types.MOTION_BLOCKING,
								(BlockPos) this.m_20183_())
						.m_123342_();
				// Clamps the boat to 0.01 above the MOTION_BLOCKING heightmap top, so it only ever
				// gets lifted, never pulled down.
				if (this.m_20186_() < waterY + 0.01) {
					this.m_6034_(this.m_20185_(), waterY + 0.01, this.m_20189_());
				}
				float yawRad = (float) Math.toRadians(this.m_146908_());
				double speed = 0.1;
				// Heading vector from yaw at speed 0.1: yaw 0 gives (0, 0, 0.1), and yaw 90 gives
				// (-0.1, 0, 0).
				double dx = -Math.sin(yawRad) * speed;
				double dz = Math.cos(yawRad) * speed;
				this.m_20334_(dx, 0.0, dz);
				this.m_6478_(MoverType.SELF, this.m_20184_());
				if (this.f_19797_ % 20 == 0) {
					// The random float minus 0.5, times 10, gives a turn of between -5 and +5
					// degrees. The second field is set to the new yaw as well.
					float deltaYaw = (this.f_19796_.m_188501_() - 0.5F) * 10.0F;
					this.m_146922_(this.m_146908_() + deltaYaw);
					this.f_20885_ = this.m_146908_();
				}
				if (this.f_19797_ % 5 == 0) {
					((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123816_, this.m_20185_(), this.m_20186_(),
							this.m_20189_(), 2, 0.1, 0.0, 0.1, 0.01);
				}
				if (this.f_19797_ % 20 == 0) {
					this.m_5496_(SoundEvents.f_12279_, 0.2F, 1.0F);
				}
				// Samples the block one unit ahead along the same heading, at the boat's current
				// block height.
				int aheadX = Mth.m_14107_(this.m_20185_() - Math.sin(yawRad));
				int aheadY = this.m_20183_().m_123342_();
				int aheadZ = Mth.m_14107_(this.m_20189_() + Math.cos(yawRad));
				BlockPos ahead = new BlockPos(aheadX, aheadY, aheadZ);
				// An open or matching cell ahead lets the boat keep going until waterTicks passes
				// 400; any other block ahead ends it at once.
				if (this.m_9236_().m_8055_(ahead).m_60795_()
						|| this.m_9236_().m_8055_(ahead).m_60713_(Blocks.f_49990_)) {
					if (this.waterTicks > 400) {
						this.dropAndRemove();
					}
				} else {
					this.dropAndRemove();
				}

			} else {
				this.waterTicks = 0;
			}
		}
	}

	/**
	 * Spawns one BANANA_BOAT stack, then removes the entity, but only on the server and while
	 * m_6084_ holds.
	 */
	private void dropAndRemove() {
		if (!this.m_9236_().f_46443_ && this.m_6084_()) {
			this.m_19983_(new ItemStack(VietnamDelightModItems.BANANA_BOAT.get()));
			this.m_146870_();
		}
	}

	protected boolean m_7341_(Entity entity) {
		return false;
	}

	public boolean m_6094_() {
		return false;
	}

	protected void m_6138_() {
	}

	protected void m_6153_() {
		this.m_142687_(Entity.RemovalReason.KILLED);
	}

	/**
	 * Returns false in every case and never calls the base damage handler. A source whose m_7639_
	 * is a Player turns the boat back into its item, and other sources have no effect.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (!this.m_9236_().f_46443_ && source.m_7639_() instanceof Player) {
			this.dropAndRemove();
		}

		return false;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base builder and overrides six attributes. The 1.0 set here matches
		// the 1.0F passed to m_21153_ in the constructor.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 1.0);
		builder = builder.m_22268_(Attributes.f_22284_, 0.0);
		builder = builder.m_22268_(Attributes.f_22281_, 0.0);
		builder = builder.m_22268_(Attributes.f_22277_, 16.0);
		builder = builder.m_22268_(Attributes.f_22278_, 3.0);
		return builder;
	}
}

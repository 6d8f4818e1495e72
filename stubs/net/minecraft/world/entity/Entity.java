// Stand-in for net.minecraft.world.entity.Entity (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final int id = ++nextId;
    private Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround, invisible, noGravity, shiftKeyDown, wasTouchingWater;
    private int remainingFireTicks;
    private RemovalReason removalReason;
    protected UUID f_19820_ = UUID.randomUUID(); // uuid
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    protected final SynchedEntityData f_19804_; // entityData
    public double f_19790_, f_19792_; // xOld, zOld
    public float f_19859_, f_19860_; // yRotO, xRotO
    public int f_19797_; // tickCount
    public boolean f_19794_; // noPhysics

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.m_20680_();
        this.bb = dimensions.m_20393_(0, 0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected abstract void m_8097_(); // defineSynchedData

    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData

    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

    public Packet<ClientGamePacketListener> m_5654_() { // getAddEntityPacket: no network here
        return null;
    }

    public EntityType<?> m_6095_() { // getType
        return type;
    }

    public int m_19879_() { // getId
        return id;
    }

    public UUID m_20148_() { // getUUID
        return f_19820_;
    }

    public Level m_9236_() { // level
        return level;
    }

    public RandomSource m_217043_() { // getRandom
        return f_19796_;
    }

    // ---- position, rotation, movement ----
    public double m_20185_() { return position.f_82479_; } // getX

    public double m_20186_() { return position.f_82480_; } // getY

    public double m_20189_() { return position.f_82481_; } // getZ

    public Vec3 m_20182_() { // position
        return position;
    }

    public BlockPos m_20183_() { // blockPosition
        return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    public int m_146903_() { return Mth.m_14107_(m_20185_()); } // getBlockX

    public int m_146904_() { return Mth.m_14107_(m_20186_()); } // getBlockY

    public int m_146907_() { return Mth.m_14107_(m_20189_()); } // getBlockZ

    public Direction m_6350_() { // getDirection
        return Direction.m_122364_(yRot);
    }

    public double m_20188_() { // getEyeY
        return position.f_82480_ + m_20192_();
    }

    public float m_20192_() { // getEyeHeight
        return dimensions.f_20378_ * 0.85F;
    }

    public final Vec3 m_146892_() { // getEyePosition
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    /**
     * Unlike the game, which interpolates between the old and current position by partialTick,
     * this ignores partialTick and always gives the current eye position.
     */
    public Vec3 m_20299_(float partialTick) { // getEyePosition
        return m_146892_();
    }

    public HitResult m_19907_(double distance, float partialTick, boolean hitFluids) { // pick: the block looked at
        Vec3 eye = m_20299_(partialTick), to = eye.m_82549_(m_20154_().m_82490_(distance));
        return level.m_45547_(new ClipContext(eye, to, ClipContext.Block.OUTLINE, hitFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    public Vec3 m_20154_() { // getLookAngle
        return m_20252_(xRot, yRot);
    }

    protected final Vec3 m_20252_(float xRot, float yRot) { // calculateViewVector
        float f = xRot * ((float) Math.PI / 180F), g = -yRot * ((float) Math.PI / 180F);
        float h = Mth.m_14089_(g), i = Mth.m_14031_(g), j = Mth.m_14089_(f), k = Mth.m_14031_(f);
        return new Vec3(i * j, -k, h * j);
    }

    public void m_6034_(double x, double y, double z) { // setPos
        position = new Vec3(x, y, z);
        bb = dimensions.m_20393_(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        f_19790_ = x;
        f_19792_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = yRot;
        f_19860_ = xRot;
        m_6034_(x, y, z);
    }

    public void m_146867_() { // setOldPosAndRot: the level calls it before each tick
        f_19790_ = m_20185_();
        f_19792_ = m_20189_();
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public float m_146908_() { return yRot; } // getYRot

    public void m_146922_(float yRot) { this.yRot = yRot; } // setYRot

    public float m_146909_() { return xRot; } // getXRot

    public void m_146926_(float xRot) { this.xRot = xRot; } // setXRot

    public Vec3 m_20184_() { // getDeltaMovement
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) { // setDeltaMovement
        deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) { // setDeltaMovement
        m_20256_(new Vec3(x, y, z));
    }

    public AABB m_20191_() { // getBoundingBox
        return bb;
    }

    public EntityDimensions m_6972_(Pose pose) { // getDimensions
        return type.m_20680_();
    }

    public void m_6210_() { // refreshDimensions
        dimensions = m_6972_(Pose.STANDING);
        bb = dimensions.m_20393_(m_20185_(), m_20186_(), m_20189_());
    }

    public boolean m_20096_() { // onGround
        return onGround;
    }

    public boolean m_20068_() { // isNoGravity
        return noGravity;
    }

    // Plain move: no collision rebuild. Unless noPhysics, a downward move stops on top of the first block with a
    // collision shape below, which sets onGround.
    public void m_6478_(MoverType type, Vec3 delta) { // move
        double x = m_20185_() + delta.f_82479_, y = m_20186_() + delta.f_82480_, z = m_20189_() + delta.f_82481_;
        boolean ground = false;
        if (!f_19794_ && delta.f_82480_ <= 0) {
            for (int by = Mth.m_14107_(m_20186_()); by >= Mth.m_14107_(y) - 1; by--) {
                BlockPos p = BlockPos.m_274561_(x, by, z);
                VoxelShape shape = level.m_8055_(p).m_60812_(level, p);
                if (!shape.m_83281_()) {
                    double top = by + shape.m_83215_().f_82292_;
                    if (top <= m_20186_() + 1.0E-7 && top >= y) {
                        y = top;
                        ground = true;
                        break;
                    }
                }
            }
            if (ground) deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
        onGround = ground;
        m_6034_(x, y, z);
        if (f_19794_) return;
        BlockPos on = BlockPos.m_274561_(x, y - 0.2, z); // stepOn the block under, then entityInside each block the box is in
        if (ground) level.m_8055_(on).m_60734_().m_141947_(level, on, level.m_8055_(on), this);
        for (BlockPos p : BlockPos.m_121940_(BlockPos.m_274561_(bb.f_82288_ + 1e-7, bb.f_82289_ + 1e-7, bb.f_82290_ + 1e-7),
                BlockPos.m_274561_(bb.f_82291_ - 1e-7, bb.f_82292_ - 1e-7, bb.f_82293_ - 1e-7)))
            if (!m_213877_()) level.m_8055_(p).m_60682_(level, p.m_7949_(), this);
    }

    public void m_8119_() { // tick
        m_6075_();
    }

    public void m_6075_() { // baseTick
        // Water is tested only at the block the position lies in, unlike the game, which tests
        // fluid over the whole bounding box and also pushes the entity along the current.
        wasTouchingWater = level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_);
        if (wasTouchingWater) remainingFireTicks = 0;
        if (remainingFireTicks > 0 && !level.f_46443_) {
            if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().m_269387_(), 1.0F);
            --remainingFireTicks;
        }
    }

    public boolean m_5825_() { // fireImmune (no fire-immune entity types are stood in for)
        return false;
    }

    public int m_6062_() { // getMaxAirSupply
        return 300;
    }

    /**
     * The value is dropped here; the game stores the air supply in synched entity data.
     */
    public void m_20301_(int air) { // setAirSupply
    }

    public boolean m_20069_() { // isInWater
        return wasTouchingWater;
    }

    // ---- fire ----
    public void m_20254_(int seconds) { // setSecondsOnFire
        if (remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20;
    }

    public boolean m_6060_() { // isOnFire
        return remainingFireTicks > 0;
    }

    public void m_20095_() { // clearFire
        remainingFireTicks = 0;
    }

    // ---- removal ----
    public void m_146870_() { // discard
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142687_(RemovalReason reason) { // remove
        if (removalReason == null) removalReason = reason;
    }

    public boolean m_213877_() { // isRemoved
        return removalReason != null;
    }

    public boolean m_6084_() { // isAlive
        return !m_213877_();
    }

    // ---- flags, names ----
    public boolean m_20145_() { return invisible; } // isInvisible

    public void m_6842_(boolean invisible) { this.invisible = invisible; } // setInvisible

    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown

    public void m_20260_(boolean down) { shiftKeyDown = down; } // setShiftKeyDown

    public boolean m_5833_() { return false; } // isSpectator

    public boolean m_6087_() { return false; } // isPickable

    public boolean m_6094_() { return false; } // isPushable

    // ---- interaction ----
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        return false;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
        return InteractionResult.PASS;
    }

    /**
     * Here the motion is scaled at once; the game instead stores the factor, resets fall distance,
     * and applies it to the next move before zeroing the motion.
     */
    public void m_7601_(BlockState state, Vec3 factor) { // makeStuckInBlock
        deltaMovement = new Vec3(deltaMovement.f_82479_ * factor.f_82479_, deltaMovement.f_82480_ * factor.f_82480_, deltaMovement.f_82481_ * factor.f_82481_);
    }

    public DamageSources m_269291_() { // damageSources
        return level.m_269111_();
    }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) { // spawnAtLocation
        return m_20000_(stack, 0.0F);
    }

    @Nullable
    public ItemEntity m_20000_(ItemStack stack, float yOffset) { // spawnAtLocation
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        item.m_32010_(10);
        level.m_7967_(item);
        return item;
    }

    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        // No silent check here; the game plays nothing for a silent entity.
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    public double m_20275_(double x, double y, double z) { // distanceToSqr
        return position.m_82557_(new Vec3(x, y, z));
    }

    /**
     * Always true here; the game compares the distance against a range derived from the bounding
     * box size and the view scale.
     */
    public boolean m_6783_(double distance) { // shouldRenderAtSqrDistance
        return true;
    }

    // ---- save / load ----
    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        // Position and rotation go under separate X, Y, Z, YRot and XRot keys and Fire as an int;
        // the game writes Pos and Rotation lists, Fire as a short, and also Motion, UUID, Air and
        // other keys.
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        m_7380_(tag);
        return tag;
    }

    /**
     * The game also has reasons for unloading and for changing dimension; only these two exist
     * here.
     */
    public enum RemovalReason {
        KILLED, DISCARDED
    }
}

// Stand-in for net.minecraft.world.entity.projectile.Projectile (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) { // setOwner
        cachedOwner = owner;
    }

    @Nullable
    public Entity m_19749_() { // getOwner
        return cachedOwner;
    }

    @Override
    public void m_8119_() {
        // Only the owner's own box is checked, not stretched by this tick's motion; the game also
        // checks the owner's vehicle and passengers.
        if (!leftOwner) leftOwner = cachedOwner == null || !cachedOwner.m_20191_().m_82381_(m_20191_().m_82377_(1, 1, 1));
        super.m_8119_();
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { // shoot
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy),
                f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy), f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy)).m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 180.0F / (float) Math.PI));
        m_146926_((float) (Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_)) * 180.0F / (float) Math.PI));
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) { // shootFromRotation
        float r = (float) Math.PI / 180F;
        float x = -Mth.m_14031_(yRot * r) * Mth.m_14089_(xRot * r);
        float y = -Mth.m_14031_((xRot + zRot) * r);
        float z = Mth.m_14089_(yRot * r) * Mth.m_14089_(xRot * r);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 s = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(s.f_82479_, shooter.m_20096_() ? 0.0 : s.f_82480_, s.f_82481_));
    }

    protected boolean m_5603_(Entity target) { // canHitEntity
        return !target.m_5833_() && target.m_6084_() && target.m_6087_() && (leftOwner || target != cachedOwner);
    }

    protected void m_6532_(HitResult result) { // onHit
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected void m_5790_(EntityHitResult result) { // onHitEntity
    }

    protected void m_8060_(BlockHitResult result) { // onHitBlock
    }

    /**
     * Only LeftOwner is saved here; the game also saves the owner's UUID, so a reloaded projectile
     * here has no owner.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128379_("LeftOwner", leftOwner);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        leftOwner = tag.m_128471_("LeftOwner");
    }
}

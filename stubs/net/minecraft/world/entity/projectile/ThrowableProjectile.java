// Stand-in for net.minecraft.world.entity.projectile.ThrowableProjectile (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    // Each tick: the first block hit along this tick's move, else the nearest entity whose box the move crosses
    // (onHit), then the move itself with drag and gravity.
    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        Entity best = null;
        Vec3 bestAt = null;
        AABB sweep = m_20191_().m_82400_(m_20184_().m_82553_() + 1.0);
        for (Entity e : m_9236_().m_6443_(Entity.class, sweep, e -> e != this && m_5603_(e))) {
            var at = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (at.isPresent() && (bestAt == null || from.m_82557_(at.get()) < from.m_82557_(bestAt))) {
                best = e;
                bestAt = at.get();
            }
        }
        if (best != null) hit = new EntityHitResult(best, bestAt);
        // No Forge ProjectileImpactEvent is posted here, so a hit can't be cancelled as it can in
        // the game.
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_()) return;
        Vec3 d = m_20184_();
        // Rotation is not turned to follow the motion here, unlike the game.
        m_6034_(m_20185_() + d.f_82479_, m_20186_() + d.f_82480_, m_20189_() + d.f_82481_);
        d = d.m_82490_(m_20069_() ? 0.8 : 0.99);
        m_20334_(d.f_82479_, m_20068_() ? d.f_82480_ : d.f_82480_ - m_7139_(), d.f_82481_);
    }

    protected float m_7139_() { // getGravity
        return 0.03F;
    }
}

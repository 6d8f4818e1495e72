// Stand-in for net.minecraft.world.entity.item.FallingBlockEntity (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.f_49992_.m_49966_();
    private boolean hurtEntities;
    private int fallDamageMax = 40;
    private float fallDamagePerDistance, fallDistance;
    public int f_31942_; // time
    public boolean f_31943_ = true; // dropItem

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) { // fall
        FallingBlockEntity e = new FallingBlockEntity(EntityType.f_20450_, level);
        e.blockState = state.m_61138_(BlockStateProperties.f_61362_) ? state.m_61124_(BlockStateProperties.f_61362_, false) : state;
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        level.m_7731_(pos, state.m_60819_().m_76188_(), 3);
        level.m_7967_(e);
        return e;
    }

    public BlockState m_31980_() { // getBlockState
        return blockState;
    }

    public void m_149656_(float perDistance, int max) { // setHurtsEntities
        hurtEntities = true;
        fallDamagePerDistance = perDistance;
        fallDamageMax = max;
    }

    @Override
    protected void m_8097_() {
    }

    // Falls (gravity 0.04); on landing hurts the entities it overlaps (if set to), then places its state where it
    // can, else drops it as an item.
    @Override
    public void m_8119_() {
        if (blockState.m_60795_()) {
            m_146870_();
            return;
        }
        ++f_31942_;
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        double y0 = m_20186_();
        m_6478_(MoverType.SELF, m_20184_());
        fallDistance += (float) Math.max(0, y0 - m_20186_());
        Level level = m_9236_();
        if (!level.f_46443_) {
            BlockPos pos = m_20183_();
            if (!m_20096_()) {
                // Drops once below the minimum build height at any time; the game applies that
                // check only after 100 ticks, and also drops above the maximum height.
                if (f_31942_ > 600 || pos.m_123342_() < level.m_141937_()) drop();
            } else {
                if (hurtEntities) hurtBelow();
                BlockState at = level.m_8055_(pos);
                m_20256_(new Vec3(m_20184_().f_82479_ * 0.7, m_20184_().f_82480_ * -0.5, m_20184_().f_82481_ * 0.7));
                if (at.m_247087_() && blockState.m_60710_(level, pos) && !FallingBlock.m_53241_(level.m_8055_(pos.m_7495_()))
                        && level.m_7731_(pos, blockState, 3)) {
                    if (blockState.m_60734_() instanceof Fallable f) f.m_48792_(level, pos, blockState, at, this);
                    m_146870_();
                } else drop();
            }
        }
        m_20256_(m_20184_().m_82490_(0.98));
    }

    private void hurtBelow() {
        int i = (int) Math.ceil(fallDistance - 1.0F);
        if (i < 0) return;
        float damage = Math.min(Mth.m_14143_(i * fallDamagePerDistance), fallDamageMax);
        DamageSource source = m_269291_().m_268982_(this);
        // Creative players and non-living entities are hit here too, while the game skips both.
        for (Entity e : m_9236_().m_6443_(Entity.class, m_20191_(), e -> e != this && !e.m_5833_())) e.m_6469_(source, damage);
    }

    private void drop() {
        if (f_31943_) m_19983_(new ItemStack(blockState.m_60734_()));
        m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // The falling state, DropItem and CancelDrop are not saved here, unlike the game, so after
        // loading, blockState is the field's default.
        tag.m_128405_("Time", f_31942_);
        tag.m_128379_("HurtEntities", hurtEntities);
        tag.m_128350_("FallHurtAmount", fallDamagePerDistance);
        tag.m_128405_("FallHurtMax", fallDamageMax);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        f_31942_ = tag.m_128451_("Time");
        hurtEntities = tag.m_128471_("HurtEntities");
        fallDamagePerDistance = tag.m_128457_("FallHurtAmount");
        fallDamageMax = tag.m_128451_("FallHurtMax");
    }
}

// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age, pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.f_46441_.m_188500_() * 0.2 - 0.1, 0.2, level.f_46441_.m_188500_() * 0.2 - 0.1);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
        item = stack;
    }

    @Override
    protected void m_8097_() {
    }

    public ItemStack m_32055_() { // getItem
        return item;
    }

    public void m_32060_() { // setDefaultPickUpDelay
        pickupDelay = 10;
    }

    public void m_32010_(int ticks) { // setPickUpDelay
        pickupDelay = ticks;
    }

    // Falls (gravity 0.04, drag 0.98) until it rests on a block; gone after 5 minutes.
    @Override
    public void m_8119_() {
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        super.m_8119_();
        if (pickupDelay > 0) --pickupDelay;
        Vec3 d = m_20184_();
        if (!m_20068_()) m_20334_(d.f_82479_, d.f_82480_ - 0.04, d.f_82481_);
        m_6478_(MoverType.SELF, m_20184_());
        d = m_20184_().m_82490_(0.98);
        // Ground friction is fixed at 0.6 here; the game takes the friction of the block below and
        // makes items float in water.
        m_20334_(m_20096_() ? d.f_82479_ * 0.6 : d.f_82479_, d.f_82480_, m_20096_() ? d.f_82481_ * 0.6 : d.f_82481_);
        // Nearby equal stacks never merge here, unlike the game.
        if (!m_9236_().f_46443_ && ++age >= 6000) m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
        if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        pickupDelay = tag.m_128451_("PickupDelay");
        item = ItemStack.m_41712_(tag.m_128469_("Item"));
    }
}

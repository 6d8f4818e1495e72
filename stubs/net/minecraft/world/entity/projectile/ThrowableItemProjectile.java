// Stand-in for net.minecraft.world.entity.projectile.ThrowableItemProjectile (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile {
    private ItemStack item = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /**
     * Empty here, while the game registers the item as synced entity data; this stub keeps it in a
     * plain field.
     */
    @Override
    protected void m_8097_() {
    }

    public void m_37446_(ItemStack stack) { // setItem
        item = stack.m_41777_();
        item.m_41764_(1);
    }

    protected abstract Item m_7881_(); // getDefaultItem

    public ItemStack m_7846_() { // getItem
        return item.m_41619_() ? new ItemStack(m_7881_()) : item;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Item")) item = ItemStack.m_41712_(tag.m_128469_("Item"));
    }
}

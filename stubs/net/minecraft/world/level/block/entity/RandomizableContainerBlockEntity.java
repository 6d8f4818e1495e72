// Stand-in for net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A container whose items are its getItems() list. Its loot-table id is kept and saved; loot tables are not rolled here. */
public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable protected ResourceLocation f_59605_; // lootTable
    protected long f_59606_; // lootTableSeed

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected boolean m_59631_(CompoundTag tag) { // tryLoadLootTable
        if (!tag.m_128425_("LootTable", 8)) return false;
        f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
        f_59606_ = tag.m_128454_("LootTableSeed");
        return true;
    }
    protected boolean m_59634_(CompoundTag tag) { // trySaveLootTable
        if (f_59605_ == null) return false;
        tag.m_128359_("LootTable", f_59605_.toString());
        if (f_59606_ != 0) tag.m_128356_("LootTableSeed", f_59606_);
        return true;
    }

    protected abstract NonNullList<ItemStack> m_7086_(); // getItems
    protected abstract void m_6520_(NonNullList<ItemStack> items); // setItems

    @Override public boolean m_7983_() { return m_7086_().stream().allMatch(ItemStack::m_41619_); } // isEmpty
    @Override public ItemStack m_8020_(int slot) { return m_7086_().get(slot); } // getItem
    @Override public void m_6836_(int slot, ItemStack stack) { // setItem
        m_7086_().set(slot, stack);
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }
}

// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_); // armor
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_); // offhand
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_; // selected
    public final Player f_35978_; // player

    public Inventory(Player player) {
        f_35978_ = player;
    }

    public ItemStack m_36056_() { // getSelected
        return f_35974_.get(f_35977_);
    }

    public int m_36062_() { // getFreeSlot
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }

    private int slotWithRemainingSpace(ItemStack stack) { // getSlotWithRemainingSpace: selected, offhand, then the rest
        if (fits(m_36056_(), stack)) return f_35977_;
        if (fits(f_35976_.get(0), stack)) return 40;
        for (int i = 0; i < f_35974_.size(); i++) if (fits(f_35974_.get(i), stack)) return i;
        return -1;
    }

    private boolean fits(ItemStack in, ItemStack stack) {
        return !in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41753_() && in.m_41613_() < in.m_41741_();
    }

    // add: merges into matching stacks, then free slots; what fits leaves the given stack. In creative, whatever is
    // left is used up too.
    public boolean m_36054_(ItemStack stack) { // add
        // Damaged stacks are merged like any other here; the game moves a damaged stack whole into
        // a free slot.
        if (stack.m_41619_()) return false;
        int before;
        do {
            before = stack.m_41613_();
            int slot = slotWithRemainingSpace(stack);
            if (slot < 0) slot = m_36062_();
            if (slot < 0) break;
            ItemStack in = m_8020_(slot);
            if (in.m_41619_()) {
                in = stack.m_41777_();
                in.m_41764_(0);
                m_6836_(slot, in);
            }
            int move = Math.min(stack.m_41613_(), Math.min(in.m_41741_(), m_6893_()) - in.m_41613_());
            in.m_41769_(move);
            stack.m_41774_(move);
        } while (!stack.m_41619_() && stack.m_41613_() < before);
        if (f_35978_.m_150110_().f_35937_) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < before || stack.m_41619_();
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public boolean m_7983_() {
        for (List<ItemStack> l : compartments) for (ItemStack s : l) if (!s.m_41619_()) return false;
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> l : compartments) {
            if (slot < l.size()) return l.get(slot);
            slot -= l.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> l : compartments) {
            if (slot < l.size()) {
                l.set(slot, stack);
                return;
            }
            slot -= l.size();
        }
    }

    /**
     * The game counts changes here; this stub keeps no count.
     */
    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        // The given player is ignored here; the game also requires that player to be within 8
        // blocks of the owner.
        return !f_35978_.m_213877_();
    }
}

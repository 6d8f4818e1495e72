// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** Slots and shift-click moves; mouse clicks and client sync are not rebuilt. */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_(); // slots
    @Nullable private final MenuType<?> menuType;
    public final int f_38840_; // containerId

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }

    public MenuType<?> m_6772_() { // getType
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    /**
     * Only appends; the game also sets the slot's index to its position in the list.
     */
    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; } // addSlot

    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack
    public abstract boolean m_6875_(Player player); // stillValid

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) { // stillValid
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) { // moveItemStackTo
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack s = slot.m_7993_();
                if (!s.m_41619_() && ItemStack.m_150942_(stack, s)) {
                    int total = s.m_41613_() + stack.m_41613_(), max = Math.min(slot.m_6641_(), stack.m_41741_());
                    if (total <= max) { stack.m_41764_(0); s.m_41764_(total); slot.m_6654_(); moved = true; }
                    else if (s.m_41613_() < max) { stack.m_41774_(max - s.m_41613_()); s.m_41764_(max); slot.m_6654_(); moved = true; }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_269060_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    slot.m_6654_();
                    return true;
                }
            }
        }
        return moved;
    }
}

// Stand-in for net.minecraftforge.items.wrapper.SidedInvWrapper (Forge 47): only what this mod uses.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

/** The slots a WorldlyContainer shows to one side, with its place/take rules. */
public class SidedInvWrapper implements IItemHandlerModifiable {
    protected final WorldlyContainer inv;
    @Nullable protected final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, @Nullable Direction side) { this.inv = inv; this.side = side; }

    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Direction... sides) {
        LazyOptional<IItemHandlerModifiable>[] ret = new LazyOptional[sides.length];
        for (int i = 0; i < sides.length; i++) { Direction d = sides[i]; ret[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, d)); }
        return ret;
    }

    /**
     * A null side is passed on to the container's per-face slot lookup, while Forge maps index i
     * of a null side straight to slot i.
     */
    private int slot(int i) { return inv.m_7071_(side)[i]; }

    public int getSlots() { return inv.m_7071_(side).length; }
    public ItemStack getStackInSlot(int i) { return inv.m_8020_(slot(i)); }

    public void setStackInSlot(int i, ItemStack stack) { inv.m_6836_(slot(i), stack); }

    public int getSlotLimit(int i) { return inv.m_6893_(); }
    public boolean isItemValid(int i, ItemStack stack) { int s = slot(i); return inv.m_7155_(s, stack, side) && inv.m_7013_(s, stack); }
}

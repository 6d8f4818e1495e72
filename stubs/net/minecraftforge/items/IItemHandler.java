// Stand-in for net.minecraftforge.items.IItemHandler (Forge 47): only what this mod uses.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    int getSlotLimit(int slot);
    boolean isItemValid(int slot, ItemStack stack);
}

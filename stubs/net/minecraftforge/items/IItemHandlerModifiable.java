// Stand-in for net.minecraftforge.items.IItemHandlerModifiable (Forge 47): only what this mod uses.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}

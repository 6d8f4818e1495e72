// Stand-in for net.minecraft.world.WorldlyContainer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public interface WorldlyContainer extends Container {
    int[] m_7071_(Direction side); // getSlotsForFace
    boolean m_7155_(int slot, ItemStack stack, @Nullable Direction side); // canPlaceItemThroughFace
    boolean m_7157_(int slot, ItemStack stack, Direction side); // canTakeItemThroughFace
}

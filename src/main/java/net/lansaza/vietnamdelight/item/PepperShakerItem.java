/*
 * Ingredient item whose m_41470_ returns true and whose getCraftingRemainingItem returns a new
 * Items.f_42590_ stack on every call, so a craft leaves that item behind.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class PepperShakerItem extends Item {
    public PepperShakerItem() {
        super(new Properties().m_41487_(16).m_41497_(Rarity.COMMON));
    }

    @Override
    public boolean m_41470_() {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
        return new ItemStack(Items.f_42590_);
    }
}

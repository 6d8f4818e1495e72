/*
 * Wraps whichever block the caller passes in as a BlockItem with Rarity.COMMON. It also attaches a
 * FoodProperties built with m_38760_(1), m_38758_(0.1f) and three builder calls that take no
 * arguments. It adds no behavior of its own.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;

public class HibiscusFlowerBlockItem extends BlockItem {
    public HibiscusFlowerBlockItem(Block blockIn) {
        super(blockIn, new Item.Properties()
                .m_41497_(Rarity.COMMON)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(1)
                        .m_38758_(0.1f)
                        .m_38766_()
                        .m_38765_()
                        .m_38767_()));
    }
}

/*
 * Plain item with no behaviour of its own, configured with 1 and Rarity.COMMON.
 */
package net.lansaza.vietnamdelight.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SaltShakerItem extends Item {
    public SaltShakerItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }
}

/*
 * A wild herb that drops one or two ginger when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildGingersBlock extends WildHerbBlock {
    public WildGingersBlock() {
        super(VietnamDelightModItems.GINGER);
    }
}

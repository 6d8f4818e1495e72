/*
 * A wild herb that drops one or two pandan sprouts when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildPandanBlock extends WildHerbBlock {
    public WildPandanBlock() {
        super(VietnamDelightModItems.PANDAN_SPROUT);
    }
}

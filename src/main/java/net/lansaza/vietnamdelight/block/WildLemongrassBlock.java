/*
 * A wild herb that drops one or two lemongrass when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildLemongrassBlock extends WildHerbBlock {
    public WildLemongrassBlock() {
        super(VietnamDelightModItems.LEMONGRASS);
    }
}

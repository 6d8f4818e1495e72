/*
 * A wild herb that drops one or two lotot seeds when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildLototBlock extends WildHerbBlock {
    public WildLototBlock() {
        super(VietnamDelightModItems.LOTOT_SEEDS);
    }
}

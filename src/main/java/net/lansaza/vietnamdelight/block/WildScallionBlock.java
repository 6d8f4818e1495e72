/*
 * A wild herb that drops one or two scallions when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildScallionBlock extends WildHerbBlock {
    public WildScallionBlock() {
        super(VietnamDelightModItems.SCALLION);
    }
}

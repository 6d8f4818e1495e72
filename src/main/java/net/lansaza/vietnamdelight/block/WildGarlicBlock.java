/*
 * A wild herb that drops one or two garlic when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildGarlicBlock extends WildHerbBlock {
    public WildGarlicBlock() {
        super(VietnamDelightModItems.GARLIC);
    }
}

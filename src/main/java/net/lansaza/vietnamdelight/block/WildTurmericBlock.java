/*
 * A wild herb that drops one or two turmeric when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildTurmericBlock extends WildHerbBlock {
    public WildTurmericBlock() {
        super(VietnamDelightModItems.TURMERIC);
    }
}

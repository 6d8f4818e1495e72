/*
 * A wild herb that drops one or two mung beans when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildMungBeanBlock extends WildHerbBlock {
    public WildMungBeanBlock() {
        super(VietnamDelightModItems.MUNG_BEANS);
    }
}

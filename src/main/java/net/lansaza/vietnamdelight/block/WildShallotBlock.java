/*
 * A wild herb that drops one or two shallots when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildShallotBlock extends WildHerbBlock {
    public WildShallotBlock() {
        super(VietnamDelightModItems.SHALLOT);
    }
}

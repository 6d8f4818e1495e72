/*
 * A wild herb that drops one or two bird eye chili seeds when broken.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class WildBirdEyeChilisBlock extends WildHerbBlock {
    public WildBirdEyeChilisBlock() {
        super(VietnamDelightModItems.BIRD_EYE_CHILIS_SEEDS);
    }
}

/*
 * Defines the arid candle holder, handing the shared holder base a supplier of the arid candle
 * item and reporting the ARID candle type.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class AridCandleHolderBlock extends BaseCandleHolderBlock {
    public AridCandleHolderBlock() {
        super(() -> VietnamDelightModItems.ARID_CANDLE.get());
    }

    @Override
    public CandleType getCandleType() {
        return CandleType.ARID;
    }
}

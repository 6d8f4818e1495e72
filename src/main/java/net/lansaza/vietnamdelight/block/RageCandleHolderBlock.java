/*
 * Defines a CandleType.RAGE holder, passing the base a supplier that fetches RAGE_CANDLE only when
 * it is called.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;

public class RageCandleHolderBlock extends BaseCandleHolderBlock {

    public RageCandleHolderBlock() {
        super(() -> VietnamDelightModItems.RAGE_CANDLE.get());
    }

    @Override
    public CandleType getCandleType() {
        return CandleType.RAGE;
    }

}

/*
 * Declares the SUNBURST candle holder on BaseCandleHolderBlock. It passes a supplier of the
 * SUNBURST_CANDLE item, so the registry lookup runs only when the base class invokes the supplier.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.world.item.Item;

public class SunburstCandleHolderBlock extends BaseCandleHolderBlock {
    public SunburstCandleHolderBlock() {
        super(() -> VietnamDelightModItems.SUNBURST_CANDLE.get());
    }

    @Override
    public CandleType getCandleType() {
        return CandleType.SUNBURST;
    }
}

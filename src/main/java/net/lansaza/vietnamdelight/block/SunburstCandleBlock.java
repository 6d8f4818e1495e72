/*
 * Declares the SUNBURST candle type on BaseCustomCandleBlock, constructed with MapColor.f_283750_.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.material.MapColor;

public class SunburstCandleBlock extends BaseCustomCandleBlock {
    public SunburstCandleBlock() {
        super(MapColor.f_283750_);
    }

    /**
     * The base class reads this type through this override.
     */
    @Override
    public CandleType getCandleType() {
        return CandleType.SUNBURST;
    }
}

/*
 * Defines the arid candle, giving the shared custom-candle base a fixed map colour and reporting
 * the ARID candle type.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.material.MapColor;

public class AridCandleBlock extends BaseCustomCandleBlock {
    public AridCandleBlock() {
        super(MapColor.f_283832_);
    }

    @Override
    public CandleType getCandleType() {
        return CandleType.ARID;
    }
}

/*
 * Defines the rage candle: a BaseCustomCandleBlock with MapColor.f_283913_ that reports
 * CandleType.RAGE.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.world.level.material.MapColor;

public class RageCandleBlock extends BaseCustomCandleBlock {

    public RageCandleBlock() {
        super(MapColor.f_283913_);
    }

    @Override
    public CandleType getCandleType() {
        return CandleType.RAGE;
    }
}

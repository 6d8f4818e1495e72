/*
 * A wild white lotus bud, with the white lotus flower's behaviour unchanged.
 */
package net.lansaza.vietnamdelight.block;

public class WildWhiteLotusBudBlock extends WhiteLotusFlowerBlock {
}

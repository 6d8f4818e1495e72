/*
 * A wild white lotus flower, with the white lotus flower's behaviour unchanged.
 */
package net.lansaza.vietnamdelight.block;

public class WildWhiteLotusFlowerBlock extends WhiteLotusFlowerBlock {
}

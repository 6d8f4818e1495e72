/*
 * A wild lotus flower: the lotus flower block, nothing changed.
 */
package net.lansaza.vietnamdelight.block;

public class WildLotusFlowerBlock extends LotusFlowerBlock {
}

/*
 * A wild lotus bud: the lotus flower block, nothing changed.
 */
package net.lansaza.vietnamdelight.block;

public class WildLotusBudBlock extends LotusFlowerBlock {
}

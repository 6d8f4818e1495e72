/*
 * A wild purple lotus flower: the purple lotus flower, unchanged.
 */
package net.lansaza.vietnamdelight.block;

public class WildPurpleLotusFlowerBlock extends PurpleLotusFlowerBlock {
}

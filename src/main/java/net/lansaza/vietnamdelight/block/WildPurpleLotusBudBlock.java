/*
 * A wild purple lotus bud: the purple lotus flower, unchanged.
 */
package net.lansaza.vietnamdelight.block;

public class WildPurpleLotusBudBlock extends PurpleLotusFlowerBlock {
}

/*
 * The same leaves behaviour as the flamboyant leaves, registered as its own type.
 */
package net.lansaza.vietnamdelight.block;

public class HibiscusLeavesBlock extends FlamboyantLeavesBlock {
}

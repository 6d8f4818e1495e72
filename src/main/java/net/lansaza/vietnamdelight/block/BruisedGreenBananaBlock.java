/*
 * The same behaviour as the bruised banana, kept as a block type of its own.
 */
package net.lansaza.vietnamdelight.block;

public class BruisedGreenBananaBlock extends BruisedBananaBlock {
}

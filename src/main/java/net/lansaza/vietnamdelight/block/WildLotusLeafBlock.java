/*
 * A wild lotus leaf: the lotus lilypad block, nothing changed.
 */
package net.lansaza.vietnamdelight.block;

public class WildLotusLeafBlock extends LotusLilypadBlock {
}

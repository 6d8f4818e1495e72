/*
 * A wild lotus lilypad: the lotus lilypad block, nothing changed.
 */
package net.lansaza.vietnamdelight.block;

public class WildLotusLilypad2Block extends LotusLilypadBlock {
}

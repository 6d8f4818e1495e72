/*
 * A wild lotus lilypad: the lotus lilypad block, nothing changed.
 */
package net.lansaza.vietnamdelight.block;

public class WildLotusLilypad3Block extends LotusLilypadBlock {
}

/*
 * Water primrose, a block with all of duckweed's behaviour left unchanged.
 */
package net.lansaza.vietnamdelight.block;

public class WaterPrimroseBlock extends DuckweedBlock {
}

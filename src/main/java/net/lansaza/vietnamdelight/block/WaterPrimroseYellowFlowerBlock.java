/*
 * A yellow-flowered water primrose, with duckweed's behaviour left entirely unchanged.
 */
package net.lansaza.vietnamdelight.block;

public class WaterPrimroseYellowFlowerBlock extends DuckweedBlock {
}

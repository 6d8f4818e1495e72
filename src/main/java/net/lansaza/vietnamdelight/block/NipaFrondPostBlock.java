/*
 * Same behaviour as the nipa frond, registered as a separate block type.
 */
package net.lansaza.vietnamdelight.block;

public class NipaFrondPostBlock extends NipaFrondBlock {
}

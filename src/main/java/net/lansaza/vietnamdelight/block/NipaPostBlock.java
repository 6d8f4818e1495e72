/*
 * Same behaviour as the nipa root, registered as a separate block type.
 */
package net.lansaza.vietnamdelight.block;

public class NipaPostBlock extends NipaRootBlock {
}

/*
 * Same behaviour as the nipa root, registered as its own block type.
 */
package net.lansaza.vietnamdelight.block;

public class NipaRootsBlock extends NipaRootBlock {
}

/*
 * Creates the durian and flamboyant block set and wood types, all named in the vietnam_delight
 * namespace.
 */
package net.lansaza.vietnamdelight.init;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class VietnamDelightWoodTypes {
	public static final BlockSetType DURIAN_BLOCK_SET_TYPE = BlockSetType.m_272115_(new BlockSetType("vietnam_delight:durian"));
	/**
	 * Each WoodType is built from the block set field just above it, and static fields initialise
	 * in order, so that field must stay declared first.
	 */
	public static final WoodType DURIAN = WoodType.m_61844_(new WoodType("vietnam_delight:durian", DURIAN_BLOCK_SET_TYPE));
	public static final BlockSetType FLAMBOYANT_BLOCK_SET_TYPE = BlockSetType.m_272115_(new BlockSetType("vietnam_delight:flamboyant"));
	public static final WoodType FLAMBOYANT = WoodType.m_61844_(new WoodType("vietnam_delight:flamboyant", FLAMBOYANT_BLOCK_SET_TYPE));
}

/*
 * The ceramic clay pot's screen: AbstractBlockScreen with the pot's texture, which the JEI
 * category also crops for its recipe background.
 */
package net.lansaza.vietnamdelight.client.gui;

import net.lansaza.vietnamdelight.world.inventory.CeramicClayPotGuiMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class CeramicClayPotGuiScreen extends AbstractBlockScreen<CeramicClayPotGuiMenu> {
	public CeramicClayPotGuiScreen(CeramicClayPotGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, new ResourceLocation("vietnam_delight:textures/screens/ceramic_clay_pot_gui.png"));
	}
}

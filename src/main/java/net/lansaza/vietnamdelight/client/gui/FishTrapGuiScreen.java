package net.lansaza.vietnamdelight.client.gui;

import net.lansaza.vietnamdelight.world.inventory.FishTrapGuiMenu;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The fish trap's screen: AbstractBlockScreen, which draws the fish trap texture behind the menu's
 * slots and shows item tooltips.
 */
public class FishTrapGuiScreen extends AbstractBlockScreen<FishTrapGuiMenu> {
	public FishTrapGuiScreen(FishTrapGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, new ResourceLocation("vietnam_delight:textures/screens/fish_trap_gui.png"));
	}
}

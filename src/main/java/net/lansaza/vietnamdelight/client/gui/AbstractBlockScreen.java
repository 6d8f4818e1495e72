/*
 * A shared screen for block menus: subclasses pass only a texture, and render draws the dimmed
 * backdrop, then the texture, slots and items, then the hovered tooltip.
 */
package net.lansaza.vietnamdelight.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

// A block's menu screen: its background texture (176x166, slots as the menu places them) and item tooltips.
public abstract class AbstractBlockScreen<M extends AbstractContainerMenu> extends AbstractContainerScreen<M> {
	/**
	 * The texture is drawn from its top-left corner at the screen's image size, so it must hold
	 * the panel at (0, 0).
	 */
	private final ResourceLocation texture;

	protected AbstractBlockScreen(M menu, Inventory inventory, Component title, ResourceLocation texture) {
		super(menu, inventory, title);
		this.texture = texture;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The backdrop goes first and the tooltip last, so the tooltip is drawn over everything
		// else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Placed at leftPos and topPos, so it lines up with the slot positions the menu defines.
		guiGraphics.m_280218_(this.texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
	}
}

// Stand-in for net.minecraft.client.gui.Gui (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

/** The HUD: offers each vanilla overlay to RenderGuiOverlayEvent.Pre; vanilla overlays themselves draw nothing here. */
public class Gui {
    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void m_280421_(GuiGraphics graphics, float partialTick) { // render
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(minecraft.m_91268_(), graphics, partialTick, overlay.type()));
        }
    }
}

// Stand-in for net.minecraftforge.client.gui.overlay.NamedGuiOverlay (Forge 47): only what this mod uses.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}

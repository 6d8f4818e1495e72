// Stand-in for net.minecraft.client.renderer.blockentity.HangingSignRenderer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.Material;
import net.minecraft.world.level.block.state.properties.WoodType;

public class HangingSignRenderer extends SignRenderer {
    public HangingSignRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    Material material(WoodType woodType) {
        return Sheets.m_245275_(woodType);
    }
}

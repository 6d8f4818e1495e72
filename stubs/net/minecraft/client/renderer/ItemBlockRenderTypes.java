// Stand-in for net.minecraft.client.renderer.ItemBlockRenderTypes (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> TYPE_BY_BLOCK = new HashMap<>();

    @Deprecated
    public static void setRenderLayer(Block block, RenderType type) { // Forge
        TYPE_BY_BLOCK.put(block, type);
    }

    public static RenderType m_109282_(BlockState state) { // getChunkRenderType
        return TYPE_BY_BLOCK.getOrDefault(state.m_60734_(), RenderType.m_110451_());
    }
}

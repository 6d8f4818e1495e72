// Stand-in for net.minecraft.client.color.block.BlockColors (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
    private final Map<Block, BlockColor> blockColors = new HashMap<>();

    public int m_92577_(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) { // getColor
        BlockColor c = blockColors.get(state.m_60734_());
        return c == null ? -1 : c.m_92566_(state, level, pos, tintIndex);
    }

    public void m_92589_(BlockColor color, Block... blocks) { // register
        for (Block b : blocks) blockColors.put(b, color);
    }
}

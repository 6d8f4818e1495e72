// Stand-in for net.minecraft.world.item.DoubleHighBlockItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class DoubleHighBlockItem extends BlockItem {
    public DoubleHighBlockItem(Block block, Properties p) { super(block, p); }

    @Override
    protected boolean m_7429_(BlockPlaceContext ctx, BlockState s) { // placeBlock: clears the space above first, as the game does
        Level level = ctx.m_43725_();
        BlockPos above = ctx.m_8083_().m_7494_();
        level.m_7731_(above, (level.m_46801_(above) ? Blocks.f_49990_ : Blocks.f_50016_).m_49966_(), 27);
        return super.m_7429_(ctx, s);
    }
}

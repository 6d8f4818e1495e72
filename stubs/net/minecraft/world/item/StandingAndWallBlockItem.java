// Stand-in for net.minecraft.world.item.StandingAndWallBlockItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block f_43246_; // wallBlock

    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties p, Direction attachment) {
        super(block, p);
        f_43246_ = wallBlock;
        f_41373_.put(wallBlock, this);
    }

    /**
     * Minecraft walks the nearest looking directions against the stored attachment direction and
     * checks that the spot is unobstructed; this stub ignores both and chooses by the clicked
     * face's axis.
     */
    @Nullable @Override
    protected BlockState m_5965_(BlockPlaceContext ctx) { // getPlacementState: the wall form on a side face, else the standing form
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Block first = ctx.m_43719_().m_122434_() == Direction.Axis.Y ? m_40614_() : f_43246_;
        for (Block b : new Block[] {first, first == f_43246_ ? m_40614_() : f_43246_}) {
            BlockState s = b.m_5573_(ctx);
            if (s != null && s.m_60710_(level, pos)) return s;
        }
        return null;
    }
}

// Stand-in for net.minecraft.world.item.BlockItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Placement as the game does it; collision with entities (isUnobstructed) is not rebuilt. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties p) {
        super(p);
        this.block = block;
        f_41373_.put(block, this); // registerBlocks
    }

    public Block m_40614_() { return block; } // getBlock

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) { // useOn
        InteractionResult r = m_40576_(new BlockPlaceContext(ctx));
        if (!r.m_19077_() && m_41472_()) {
            InteractionResult u = m_7203_(ctx.m_43725_(), ctx.m_43723_(), ctx.m_43724_()).m_19089_();
            return u == InteractionResult.CONSUME ? InteractionResult.CONSUME_PARTIAL : u;
        }
        return r;
    }

    public InteractionResult m_40576_(BlockPlaceContext ctx) { // place
        if (!ctx.m_7059_()) return InteractionResult.FAIL;
        BlockPlaceContext c = m_7732_(ctx);
        if (c == null) return InteractionResult.FAIL;
        BlockState state = m_5965_(c);
        if (state == null || !m_7429_(c, state)) return InteractionResult.FAIL;
        BlockPos pos = c.m_8083_();
        Level level = c.m_43725_();
        Player player = c.m_43723_();
        ItemStack stack = c.m_43722_();
        BlockState placed = level.m_8055_(pos);
        // Block-entity and block-state tags on the stack are not applied here, unlike the game.
        if (placed.m_60713_(state.m_60734_())) placed.m_60734_().m_6402_(level, pos, placed, player, stack);
        // Volume and pitch are fixed here; the game derives them from the sound type, as (volume +
        // 1) / 2 and pitch × 0.8.
        level.m_5594_(player, pos, placed.m_60827_().m_56777_(), SoundSource.BLOCKS, 1.0F, 0.8F);
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable public BlockPlaceContext m_7732_(BlockPlaceContext ctx) { return ctx; } // updatePlacementContext

    @Nullable protected BlockState m_5965_(BlockPlaceContext ctx) { // getPlacementState
        BlockState s = m_40614_().m_5573_(ctx);
        return s != null && m_40610_(ctx, s) ? s : null;
    }

    protected boolean m_40610_(BlockPlaceContext ctx, BlockState s) { return !m_6652_() || s.m_60710_(ctx.m_43725_(), ctx.m_8083_()); } // canPlace
    protected boolean m_6652_() { return true; } // mustSurvive
    protected boolean m_7429_(BlockPlaceContext ctx, BlockState s) { return ctx.m_43725_().m_7731_(ctx.m_8083_(), s, 11); } // placeBlock
}

// Stand-in for net.minecraft.world.item.FlintAndSteelItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Lights campfires and candles; setting fire to the world is not rebuilt. */
public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Item.Properties p) { super(p); }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) { // useOn
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        BlockState s = level.m_8055_(pos);
        // Unlike the game, candle cakes fail here, and lighting plays no sound and sends no game
        // event.
        if (!CampfireBlock.m_51321_(s) && !CandleBlock.m_152845_(s)) return InteractionResult.FAIL;
        level.m_7731_(pos, s.m_61124_(BlockStateProperties.f_61443_, true), 11);
        Player player = ctx.m_43723_();
        if (player != null) ctx.m_43722_().m_41622_(1, player, p -> p.m_21190_(ctx.m_43724_()));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

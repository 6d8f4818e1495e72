// Stand-in for net.minecraft.world.item.AxeItem (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;

/** Stripping goes through Forge's getToolModifiedState (and so BlockEvent.BlockToolModificationEvent). */
public class AxeItem extends Item {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties p) { super(p.m_41499_(tier.m_6609_())); }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) { // useOn
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Player player = ctx.m_43723_();
        // Only stripping is tried here; the game also scrapes and removes wax, plays a sound and
        // fires a game event.
        BlockState stripped = level.m_8055_(pos).getToolModifiedState(ctx, ToolActions.AXE_STRIP, false);
        if (stripped == null) return InteractionResult.PASS;
        level.m_7731_(pos, stripped, 11);
        if (player != null) ctx.m_43722_().m_41622_(1, player, p -> p.m_21190_(ctx.m_43724_()));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

// Stand-in for net.minecraft.world.item.BoneMealItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties p) { super(p); }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) { // useOn
        Level level = ctx.m_43725_();
        // Unlike the game, nothing is tried on water plants when this fails, and no growth
        // particles are sent.
        return m_40627_(ctx.m_43722_(), level, ctx.m_8083_()) ? InteractionResult.m_19078_(level.f_46443_) : InteractionResult.PASS;
    }

    public static boolean m_40627_(ItemStack stack, Level level, BlockPos pos) { // growCrop
        BlockState s = level.m_8055_(pos);
        if (s.m_60734_() instanceof BonemealableBlock b && b.m_7370_(level, pos, s, level.f_46443_)) {
            if (level instanceof ServerLevel sl) {
                if (b.m_214167_(level, level.f_46441_, pos, s)) b.m_214148_(sl, level.f_46441_, pos, s);
                stack.m_41774_(1);
            }
            return true;
        }
        return false;
    }
}

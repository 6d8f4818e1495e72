/*
 * A lotus flower that, when a player breaks it at stage 0, drops a white lotus flower item and
 * then hands the break to the lotus flower logic.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class WhiteLotusFlowerBlock extends LotusFlowerBlock {

    @Override
    public void m_5707_(Level world, BlockPos pos, BlockState state, Player player) {
        if (!world.f_46443_ && state.m_61143_(BLOCKSTATE) == 0) {
            Block.m_49840_(world, pos, new ItemStack(VietnamDelightModItems.WHITE_LOTUS_FLOWER.get()));
            // The white flower is dropped here; the lotus flower still breaks the stem column below
            state = state.m_61124_(BLOCKSTATE, 1);
        }
        // Only the local copy of the state was changed, so the block in the world keeps its stage
        // while the parent sees stage 1.
        super.m_5707_(world, pos, state, player);
    }
}

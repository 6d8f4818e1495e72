/*
 * Places or thickens water hyacinth layers. Using it on a WaterHyacinthLayerBlock with fewer than
 * 8 LAYERS raises the count by one. Otherwise it tries to put a fresh WATER_HYACINTH_LAYER on the
 * clicked face's neighbor. That neighbor must pass m_60795_ or m_60629_ with a BlockPlaceContext
 * from this context, and the new state must pass m_60710_ there. Neither path is guarded by
 * f_46443_.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.block.WaterHyacinthLayerBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BunchOfWaterHyacinthItem extends Item {
    public BunchOfWaterHyacinthItem() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        Player player = context.m_43723_();

        // If it's already a water hyacinth layer, try to add a layer
        if (state.m_60734_() instanceof WaterHyacinthLayerBlock) {
            int layers = state.m_61143_(WaterHyacinthLayerBlock.LAYERS);
            // At 8 layers this branch is skipped and control falls to the placement path. Example:
            // 7 becomes 8 on one use, and the next use tries to start a new block beside it.
            if (layers < 8) {
                level.m_7731_(pos, state.m_61124_(WaterHyacinthLayerBlock.LAYERS, layers + 1), 3);
                // The sound comes from the existing layer block's own state.
                level.m_5594_(null, pos, state.m_60827_().m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);

                if (player != null && !player.m_7500_()) {
                    context.m_43722_().m_41774_(1);
                }

                // The result form follows level.f_46443_, while the state change itself ran
                // regardless of it.
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }

        // Otherwise, place a new water hyacinth layer block
        BlockPos placePos = pos.m_121945_(context.m_43719_());
        BlockState stateAtPlace = level.m_8055_(placePos);
        if (stateAtPlace.m_60795_() || stateAtPlace.m_60629_(new BlockPlaceContext(context))) {
            BlockState newState = VietnamDelightModBlocks.WATER_HYACINTH_LAYER.get().m_49966_();
            if (newState.m_60710_(level, placePos)) {
                level.m_7731_(placePos, newState, 3);
                level.m_5594_(null, placePos, newState.m_60827_().m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);

                if (player != null && !player.m_7500_()) {
                    context.m_43722_().m_41774_(1);
                }

                return InteractionResult.m_19078_(level.f_46443_);
            }
        }

        // PASS is returned when neither path applies, leaving the world and the stack unchanged.
        return InteractionResult.PASS;
    }
}

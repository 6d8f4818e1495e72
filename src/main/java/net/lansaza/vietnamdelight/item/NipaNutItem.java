/*
 * Plants a nipa propagule on top of a clicked Blocks.f_220864_ block when the spot above satisfies
 * m_247087_. Only the side where f_46443_ is false places the block, plays the sound, and uses one
 * nut, but both sides return SUCCESS for a valid target and FAIL otherwise. WATERLOGGED is taken
 * from whatever fluid sat at the spot before placement.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.block.NipaPropaguleBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public class NipaNutItem extends Item {
    public NipaNutItem() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // The spot above the clicked block is used whichever face was clicked.
        BlockPos placePos = pos.m_7494_();

        // Check if block is mud and above is replaceable
        if (level.m_8055_(pos).m_60713_(Blocks.f_220864_)
                && level.m_8055_(placePos).m_247087_()) {

            if (!level.f_46443_) {
                // Place nipa propagule
                level.m_7731_(placePos, VietnamDelightModBlocks.NIPA_PROPAGULE.get().m_49966_().m_61124_(NipaPropaguleBlock.WATERLOGGED, level.m_6425_(placePos).m_76152_() == Fluids.f_76193_), 3);
                level.m_5594_(null, placePos, SoundEvents.f_11839_, SoundSource.BLOCKS, 1.0F, 1.0F);

                // Consume 1 nut
                context.m_43722_().m_41774_(1);
            }

            // SUCCESS is returned on both sides once the target qualifies, even though only one
            // side changes the world.
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }
}

/*
 * Dyeable brush item that paints colour layers onto block entities; two specific blocks reset or
 * use it up. m_6225_ checks its targets in order. Blocks.f_152476_ resets a coloured brush to
 * white, and Blocks.f_152477_ shrinks the brush. Otherwise, on the server, a coloured brush adds
 * its colour to an IColorLayerBE at the target.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.block.entity.IColorLayerBE;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PaintbrushItem extends Item implements DyeableLeatherItem {
    public PaintbrushItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        ItemStack brush = context.m_43722_();

        // Runs on both sides and only when m_41113_ passes, so an uncoloured brush falls through
        // to the later checks.
        if (state.m_60713_(Blocks.f_152476_) && m_41113_(brush)) {
            m_41115_(brush, 0xFFFFFF);
            level.m_5594_(null, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }

        if (state.m_60713_(Blocks.f_152477_)) {
            // The shrink has no player-flag check, so it applies in every game mode.
            brush.m_41774_(1);
            level.m_5594_(null, pos, SoundEvents.f_12031_, SoundSource.BLOCKS, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }

        // Painting needs m_41113_ to pass first, so the white fallback in getBrushColor is never
        // reached from here.
        if (!level.f_46443_ && m_41113_(brush)) {
            int rgb = getBrushColor(brush);
            if (level.m_7702_(pos) instanceof IColorLayerBE be) {
                be.addColorLayer(rgb);
                level.m_5594_(null, pos, SoundEvents.f_11967_, SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * Returns the stored colour through the DyeableLeatherItem default when m_41113_ passes,
     * otherwise 0xFFFFFF.
     */
    public int getBrushColor(ItemStack stack) {
        return m_41113_(stack) ? DyeableLeatherItem.super.m_41121_(stack) : 0xFFFFFF;
    }
}

/*
 * A subclass of the flowering banyan leaves that keeps its tint and particles but turns off both
 * growth checks. It also holds the two package-visible foliageTint helpers that the banyan vine
 * calls, so changing them changes both blocks' colour. blockColorLoad and itemColorLoad only take
 * effect when they are called with the matching colour registration events.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

/**
 * Banyan leaves: the flowering banyan leaves (foliage tint, falling leaf particles) without growing flowers.
 */
public class BanyanLeavesBlock extends FloweringBanyanLeavesBlock {

    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        // This method and m_214167_ both answer false, so the flower growth the parent offers
        // never starts on plain banyan leaves.
        return false;
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        foliageTint(event, VietnamDelightModBlocks.BANYAN_LEAVES.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        // The same block is passed here, but the Item event type selects the item overload of
        // foliageTint.
        foliageTint(event, VietnamDelightModBlocks.BANYAN_LEAVES.get());
    }

    /**
     * Tints the block with the biome foliage colour, or the default foliage colour without a world.
     */
    @OnlyIn(Dist.CLIENT)
    static void foliageTint(RegisterColorHandlersEvent.Block event, Block block) {
        // world and pos can be null when no placed block is asked for, so both are checked before
        // the biome lookup.
        event.getBlockColors().m_92589_((bs, world, pos, index) -> world != null && pos != null ? BiomeColors.m_108804_(world, pos) : FoliageColor.m_46113_(), block);
    }

    /**
     * Gives the block's item the default foliage colour.
     */
    @OnlyIn(Dist.CLIENT)
    static void foliageTint(RegisterColorHandlersEvent.Item event, Block block) {
        // An item stack has no position, so no biome can be read and the fixed default colour is
        // the only option.
        event.getItemColors().m_92689_((stack, index) -> FoliageColor.m_46113_(), block);
    }
}

/*
 * A flower pot holding the kumquat bush. The empty pot is vanilla Blocks.f_50276_, cast to
 * FlowerPotBlock, and the properties are copied from Blocks.f_50277_.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PottedKumquatBushBlock extends FlowerPotBlock {
    public PottedKumquatBushBlock() {
        super(() -> (FlowerPotBlock) Blocks.f_50276_, VietnamDelightModBlocks.KUMQUAT_BUSH, BlockBehaviour.Properties.m_60926_(Blocks.f_50277_));
    }
}

/*
 * Gives the blooming golden flamboyant leaves block a block entity with no data or behaviour of
 * its own; the constructor only binds the registered BLOOMING_GOLDEN_FLAMBOYANT_LEAVES type to the
 * given position and state.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BloomingGoldenFlamboyantLeavesBlockEntity extends BlockEntity {
    public BloomingGoldenFlamboyantLeavesBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES.get(), pos, state);
    }
}

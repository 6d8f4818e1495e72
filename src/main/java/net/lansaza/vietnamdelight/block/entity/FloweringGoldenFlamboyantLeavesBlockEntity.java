/*
 * Block entity for flowering golden flamboyant leaves, created with its registered type. It stores
 * no data and has no behavior beyond BlockEntity.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FloweringGoldenFlamboyantLeavesBlockEntity extends BlockEntity {
    
    public FloweringGoldenFlamboyantLeavesBlockEntity(BlockPos pos, BlockState blockState) {
        super(VietnamDelightModBlockEntities.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES.get(), pos, blockState);
    }
}

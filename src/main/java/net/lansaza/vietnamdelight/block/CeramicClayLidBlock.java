/*
 * Inherits the vase's colour-keeping drop and placement. It differs in its low outline, its own
 * block entity type and a survival rule tying it to a pot.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.CeramicClayLidBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The lid of a ceramic clay pot: a paintable ceramic piece like the vase, sitting on a pot.
 */
public class CeramicClayLidBlock extends CeramicClayVaseBlock {

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // A flat slab 4 units tall, inset one unit on each side.
        return m_49796_(1, 0, 1, 15, 4, 15);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // Only CERAMIC_CLAY_POT at the position given by pos.m_7495_() qualifies; any other block
        // fails.
        return world.m_8055_(pos.m_7495_()).m_60713_(VietnamDelightModBlocks.CERAMIC_CLAY_POT.get());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The vase parent reads the entity as CeramicClayVaseBlockEntity on break and place.
        // Colour carries over only if CeramicClayLidBlockEntity is of that type.
        return new CeramicClayLidBlockEntity(pos, state);
    }
}

package net.lansaza.vietnamdelight.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base for blocks that carry a block entity; each subclass supplies the entity.
 */
public abstract class ColorLayerBlock extends Block implements EntityBlock {

    public ColorLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // Abstract method from EntityBlock, to be implemented as needed
    @Override
    @Nullable
    public abstract BlockEntity m_142194_(BlockPos pos, BlockState state);

    // Method to handle the removal of a block and its corresponding BlockEntity
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to a different block discards the entity; a state change within the same
        // block keeps it. The super call runs in both cases.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity != null) {
                blockEntity.m_7651_(); // Explicitly call setRemoved
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}

/*
 * A block entity that adds no data of its own; it only binds a position and a state to the
 * ROPE_NODES block entity type.
 */
package net.lansaza.vietnamdelight.block.entity;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RopeNodesBlockEntity extends BlockEntity {
    public RopeNodesBlockEntity(BlockPos pos, BlockState state) {
        super(VietnamDelightModBlockEntities.ROPE_NODES.get(), pos, state);
    }
}

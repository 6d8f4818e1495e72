/*
 * A tile variant of the ceramic clay stairs. It inherits everything, including the fixed m_7325_
 * value, and changes only the block entity it creates.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.CeramicTilesStairsBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CeramicTilesStairsBlock extends CeramicClayStairsBlock {

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CeramicTilesStairsBlockEntity(pos, state);
    }
}

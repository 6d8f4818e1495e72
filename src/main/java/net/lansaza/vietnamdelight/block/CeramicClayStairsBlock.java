package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.CeramicClayStairsBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A variant of the polished ceramic clay stairs that returns a fixed 6 from m_7325_ and creates
 * its own block entity type.
 */
public class CeramicClayStairsBlock extends PolishedCeramicClayStairsBlock {

    public float m_7325_() {
        return 6;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CeramicClayStairsBlockEntity(pos, state);
    }
}

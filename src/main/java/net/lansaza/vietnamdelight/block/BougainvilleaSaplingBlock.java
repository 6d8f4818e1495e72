package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.world.feature.BougainvilleaTreeGrower;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A sapling that grows, as the hibiscus sapling does, into a bougainvillea (free-standing or climbing a wall).
 */
public class BougainvilleaSaplingBlock extends HibiscusSaplingBlock {

    @Override
    protected void grow(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        BougainvilleaTreeGrower.grow(level, pos, random);
    }
}

/*
 * Leaves block that implements BonemealableBlock. Its m_214148_ grows one HIBISCUS_FLOWER on the
 * first neighbouring position whose state passes m_60795_, turns the flower to face away from the
 * leaves, and plays a sound and particles there. The two boolean checks return true for every
 * input, so the grow step is offered at any time. Fire spread and flammability are fixed constants
 * that are the same for every face.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FloweringHibiscusLeavesBlock extends LeavesBlock implements BonemealableBlock {

    public FloweringHibiscusLeavesBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_56740_)
                .m_60978_(0.2f)
                .m_60955_()
        );
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 1 for every state and position, whatever the neighbours are.
        return 1;
    }

    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel world, RandomSource random, BlockPos pos, BlockState state) {
        // Place a single flower on the first free side
        for (Direction dir : Direction.values()) {
            // Direction.values() follows the enum's declared order: down, up, then the four
            // horizontals. So the space below the leaves is tried first, and a flower only goes on
            // a side once both vertical spots fail the test.
            BlockPos flowerPos = pos.m_121945_(dir);
            if (world.m_8055_(flowerPos).m_60795_()) {
                // FACING is set to dir, the direction from the leaves to the new flower, so the
                // flower records which side of the leaves it sits on.
                BlockState flowerState = VietnamDelightModBlocks.HIBISCUS_FLOWER.get().m_49966_()
                        .m_61124_(HibiscusFlowerBlock.FACING, dir);
                world.m_7731_(flowerPos, flowerState, 3);
                world.m_5594_(null, flowerPos, SoundEvents.f_144219_, SoundSource.BLOCKS, 0.6f, 1f);
                world.m_8767_(ParticleTypes.f_123748_,
                        flowerPos.m_123341_() + 0.5, flowerPos.m_123342_() + 0.5, flowerPos.m_123343_() + 0.5,
                        6, 0.3, 0.3, 0.3, 0.1);
                // Without this break, every passing neighbour would get a flower. When no
                // neighbour passes, the loop ends with no block, sound or particles.
                break;
            }
        }
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // The leaves spread fire at 30 and have flammability 60. The golden petals use the higher
        // values of 60 and 100.
        return 30;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }
}

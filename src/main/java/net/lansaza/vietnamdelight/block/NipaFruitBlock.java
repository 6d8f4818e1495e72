/*
 * A waterloggable hanging block that needs NIPA_FROND_SIDES directly above. Each neighbour update
 * re-tests that, and a failure turns the block to air. Otherwise the parent's update logic runs,
 * keeping its water handling. The crop subclass inherits this rule.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A ripe nipa fruit head hanging under a nipa frond side.
 */
public class NipaFruitBlock extends WaterloggableBlock {
    /**
     * 10 units wide, from 2 up to the top at 16, so it meets the block above and leaves a gap
     * underneath.
     */
    private static final VoxelShape SHAPE = m_49796_(3, 2, 3, 13, 16, 13);

    public NipaFruitBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56751_).m_60978_(0.5F).m_60955_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // Only NIPA_FROND_SIDES at pos.m_7494_() counts; other nipa frond blocks do not.
        return world.m_8055_(pos.m_7494_()).m_60713_(VietnamDelightModBlocks.NIPA_FROND_SIDES.get());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (!this.m_7898_(state, world, currentPos)) {
            // Support is tested before delegating, so the parent's update only runs for a fruit
            // that is staying.
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }
}

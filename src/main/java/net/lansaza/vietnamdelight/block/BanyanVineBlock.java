/*
 * A hanging vine that survives only while the block above is a LeavesBlock, another vine of this
 * block, or a block passing the m_60783_ face check against Direction.DOWN. Each neighbour update
 * re-runs that test and turns the vine to air when it fails. Removing the support therefore
 * collapses a chain downward, one vine per update. Its tint reuses the banyan leaves helpers.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

/**
 * A foliage-tinted vine hanging under banyan leaves (or a solid block, or another vine).
 */
public class BanyanVineBlock extends Block {
    /**
     * Full height from 0 to 16, inset by one unit on each side: 1 to 15 on x and z.
     */
    private static final VoxelShape SHAPE = m_49796_(1, 0, 1, 15, 16, 15);

    public BanyanVineBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60910_().m_60978_(0.2F).m_60918_(SoundType.f_56760_).m_278166_(PushReaction.DESTROY));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        BlockState aboveState = world.m_8055_(above);
        // Any LeavesBlock subclass counts, not only banyan leaves.
        return aboveState.m_60734_() instanceof LeavesBlock || aboveState.m_60713_(this) || aboveState.m_60783_(world, above, Direction.DOWN);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // The test reads only the block above, yet it runs whatever side changed. A vine whose
        // support is gone becomes air on the next update from any direction.
        return this.m_7898_(state, world, currentPos) ? state : Blocks.f_50016_.m_49966_();
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        // This reuses the leaves' package-level helper, so vine and leaves get the same tint.
        BanyanLeavesBlock.foliageTint(event, VietnamDelightModBlocks.BANYAN_VINE.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        BanyanLeavesBlock.foliageTint(event, VietnamDelightModBlocks.BANYAN_VINE.get());
    }
}

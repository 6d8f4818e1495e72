/*
 * Fallen bougainvillea petal carpet: a one-pixel-thin block that needs a sturdy face beneath it
 * and breaks when that support test fails. On its server tick it dries into the dried
 * bougainvillea block, and it drops an extra item of itself when bonemealed. Placement in m_5573_
 * and survival in m_7898_ use the same test on the block below, and m_6861_ reruns it on each
 * call.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/* Bougainvillea fallen petals. */
public class BougainvilleaBlock extends Block implements BonemealableBlock {
    /**
     * A full 16 by 16 footprint but only 1 of 16 units tall; this is the shape m_5940_ returns.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 1, 16);

    public BougainvilleaBlock() {
        // The last property predicate answers false for every state, getter and position.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_271137_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_60924_((bs, br, bp) -> false));
    }

    @Override
    public VoxelShape m_5909_(BlockState state, net.minecraft.world.level.BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, net.minecraft.world.level.BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, net.minecraft.world.level.LevelReader world, BlockPos pos) {
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);
        return belowState.m_60783_(world, belowPos, Direction.UP);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // When m_7898_ fails, the block is broken through m_46961_ with true rather than left
        // without support.
        if (!m_7898_(state, level, pos)) {
            level.m_46961_(pos, true);
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only allow placement on a block with a sturdy upward face
        BlockPos below = context.m_8083_().m_7495_();
        BlockState belowState = context.m_43725_().m_8055_(below);
        if (belowState.m_60783_(context.m_43725_(), below, Direction.UP)) {
            return m_49966_();
        }
        // Returning null refuses the placement, so the carpet can't be put on air or on a face
        // that isn't sturdy.
        return null;
    }

    @Override
    public int m_7753_(BlockState state, net.minecraft.world.level.BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    public boolean m_7420_(BlockState state, net.minecraft.world.level.BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 100;
    }

    /* Occasionally dry out on the ground. */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // One call in six swaps the carpet for the plain default state of DRIED_BOUGAINVILLEA;
        // nothing from the current state is kept.
        if (random.m_188503_(6) == 0) {
            level.m_7731_(pos, VietnamDelightModBlocks.DRIED_BOUGAINVILLEA.get().m_49966_(), 3);
        }
    }

    /**
     * This check and m_214167_ both answer true for any state and position, so every bonemeal use
     * goes on to m_214148_.
     */
    @Override
    public boolean m_7370_(net.minecraft.world.level.LevelReader world, BlockPos pos, BlockState state,
                           boolean isClient) {
        return true;
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(net.minecraft.server.level.ServerLevel world, RandomSource random, BlockPos pos,
                          BlockState state) {
        // Spawns one item of this block's own item at pos without changing the block itself, so
        // repeated bonemeal keeps producing items.
        Block.m_49840_(world, pos, new ItemStack(this.m_5456_()));
    }
}

/*
 * Defines a plant that hangs on the side of a neighbouring block, keeps a FACING value in its
 * state, and adds one or two green peppercorns to whatever breaking it yields. m_5573_ picks
 * FACING at placement, and m_5940_ maps it to a one-unit slab on the side of the supporting
 * neighbour. m_7898_ checks that neighbour with m_60783_, and m_6861_ breaks the block whenever a
 * neighbour update finds that check false. Fire numbers are constants that ignore their arguments.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WildGreenPeppercornBlock extends FlowerBlock {

    /**
     * The only property this block adds; placement, outline and support checks all depend on it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public WildGreenPeppercornBlock() {
        // The same 100 comes back from m_53522_. OffsetType.NONE keeps the block at its grid
        // position, matching the unshifted boxes in m_5940_.
        super(() -> MobEffects.f_19596_,
                100, BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283915_)
                        .m_60918_(SoundType.f_56760_)
                        .m_60966_()
                        .m_60910_()
                        .m_222979_(BlockBehaviour.OffsetType.NONE)
                        .m_278166_(PushReaction.DESTROY));
        // States default to NORTH, and m_5573_ overwrites that during placement.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING must be registered here for the constructor and m_5573_ to set it on states.
        pBuilder.m_61104_(new Property[]{FACING});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is set opposite to pContext.m_8125_(), so the support neighbour, one step
        // opposite FACING, is in the m_8125_() direction.
        return m_49966_()
                .m_61124_(FACING, pContext.m_8125_()
                        .m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel,
                               BlockPos pPos, CollisionContext pContext) {
        VoxelShape shape;
        // For SOUTH the slab spans z 0 to 1, the north side, where the support one step opposite
        // SOUTH lies; EAST and WEST do the same on x, and any other value falls back to a full
        // cube.
        switch (pState.m_61143_(FACING)) {
            case NORTH -> shape = m_49796_(0.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D);
            case SOUTH -> shape = m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D);
            case EAST -> shape = m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 16.0D);
            case WEST -> shape = m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
            default -> shape = m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
        }
        return shape;
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        Direction direction = pState.m_61143_(FACING);
        // For FACING WEST the support is the east neighbour, and WEST, its face pointing back at
        // this block, is what m_60783_ tests.
        BlockPos blockpos = pPos.m_121945_(direction.m_122424_());
        BlockState blockstate = pLevel.m_8055_(blockpos);
        return blockstate.m_60783_(pLevel, blockpos, direction);
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos,
                         Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        // Re-run on each neighbour change, so a missing or unsuitable support breaks the block
        // through m_46961_ with false.
        if (!this.m_7898_(pState, pLevel, pPos))
            pLevel.m_46961_(pPos, false);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        // The clone stack is one item from m_5456_(), separate from the peppercorn drop.
        return new ItemStack(this.m_5456_());
    }

    @Override
    public void m_6240_(Level pLevel, Player pPlayer, BlockPos pPos, BlockState pState, BlockEntity pBlockEntity, ItemStack pTool) {
        // The parent's handling runs before the extra drop is added.
        super.m_6240_(pLevel, pPlayer, pPos, pState, pBlockEntity, pTool);

        RandomSource randomPool = pLevel.m_213780_();
        // Under bound 2 a draw of 0 or 1 makes the count 1 or 2.
        int randomCount = 1 + randomPool.m_188503_(2);
        // The GREEN_PEPPERCORN stack is handed to m_49840_ at the broken position, regardless of
        // the tool passed in.
        m_49840_(pLevel, pPos, new ItemStack(VietnamDelightModItems.GREEN_PEPPERCORN.get(), randomCount));
    }

    @Override
    public int m_53522_() { return 100; }

    @Override
    public int getFlammability(BlockState state, BlockGetter level,
                               BlockPos pos, Direction direction) { return 100; }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level,
                                  BlockPos pos, Direction face) { return 60; }
}

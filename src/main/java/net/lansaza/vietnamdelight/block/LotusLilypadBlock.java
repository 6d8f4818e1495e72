/*
 * Implements a lotus pad that gets a random variant 0..3 and a random horizontal facing when
 * placed. It may rest only on a block whose fluid state passes the source check or on a lotus
 * stem. Both placement and every neighbor update test the block below with that same rule, and an
 * update removes the pad when support is gone.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LotusLilypadBlock extends BushBlock {
    /**
     * Holds a purely visual variant, 0 to 3, chosen once at placement; nothing here changes it
     * afterwards.
     */
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 3);
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public LotusLilypadBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_().m_60918_(SoundType.f_56741_).m_280170_().m_60924_((s, g, p) -> false));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BLOCKSTATE, 0)
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(final StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BLOCKSTATE, FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext ctx) {
        // Every state has the same thin pad, one pixel tall and inset one pixel on each side.
        return Block.m_49796_(1D, 0D, 1D, 15D, 1D, 15D);
    }

    @Override
    public boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        // Receives the state of the block below, not the pad's own state.
        return state.m_60819_().m_76170_() || state.m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        BlockState blockBelow = ctx.m_43725_().m_8055_(pos.m_7495_());
        // If the support test fails, null is returned and the placement is cancelled.
        if (m_6266_(blockBelow, ctx.m_43725_(), pos.m_7495_())) {
            RandomSource rand = ctx.m_43725_().f_46441_;
            // A roll of 0..3 becomes the variant directly, so a roll of 2 gives variant 2. The
            // facing is drawn from the same level random.
            int state = rand.m_188503_(4);
            Direction facingDir = Direction.Plane.HORIZONTAL.m_235690_(rand);
            return m_49966_().m_61124_(BLOCKSTATE, state)
                    .m_61124_(FACING, facingDir);
        }
        return null;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction side, BlockState otherState, LevelAccessor level, BlockPos pos, BlockPos otherPos) {
        BlockState blockBelow = level.m_8055_(pos.m_7495_());
        // Runs on every neighbor update from any side, not only from below.
        if (!m_6266_(blockBelow, level, pos.m_7495_())) {
            // After removal, the parent's update result is still returned.
            level.m_7471_(pos, false);
        }
        return super.m_7417_(state, side, otherState, level, pos, otherPos);
    }

}

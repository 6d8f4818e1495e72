/*
 * Implements a nipa propagule that survives only while waterlogged and standing on one of three
 * ground blocks, and that can grow into a nipa palm. A change below removes an unsupported
 * propagule without drops, while a random tick destroys it with drops. Growth comes from a 5%
 * chance per random tick or a 40% chance per bone meal use. Both go through tryGrow, which asks
 * NipaPalmGrower to build the palm and then turns this position into the nipa root block.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.world.features.NipaPalmGrower;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class NipaPropaguleBlock extends Block implements SimpleWaterloggedBlock, BonemealableBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * 8 wide and 14 tall, centred in the block, and used only as the outline because collision is
     * empty.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 14.0, 12.0);
    /**
     * Chance per random tick that a supported propagule tries to grow: a roll of 0.03 tries, and
     * 0.05 or above does nothing.
     */
    private static final float NATURAL_GROWTH_CHANCE = 0.05F;

    public NipaPropaguleBlock() {
        super(BlockBehaviour.Properties
                .m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_56740_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_60924_((state, blockGetter, pos) -> false)
        );
        // Starts dry, and placement sets the real waterlogged value.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // True only when not waterlogged.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{WATERLOGGED});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        // Waterlogged only if the fluid type at the target is water. A dry propagule fails
        // canSurvive, so it does not last past the next check.
        return this.m_49966_().m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Schedules a water tick so the held water keeps reacting to neighbour changes.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        // Only a change below triggers this check, and an unsupported propagule is replaced by air
        // with no drop.
        if (facing == Direction.DOWN && !this.canSurvive(state, world, currentPos)) {
            return Blocks.f_50016_.m_49966_();
        }

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Picking the block yields the nipa nut item.
        return new ItemStack(VietnamDelightModItems.NIPA_NUT.get());
    }


    /**
     * Needs both a waterlogged state and one of the three accepted blocks directly below. A dry
     * propagule fails whatever the ground is.
     */
    private boolean canSurvive(BlockState state, LevelAccessor world, BlockPos pos) {
        if (!state.m_61143_(WATERLOGGED)) {
            return false;
        }

        BlockPos below = pos.m_7495_();
        BlockState belowState = world.m_8055_(below);
        return belowState.m_60713_(Blocks.f_220864_) ||
                belowState.m_60713_(Blocks.f_50493_) ||
                belowState.m_60713_(Blocks.f_49992_);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource rand) {
        // An unsupported propagule is destroyed with drops before any growth roll.
        if (!this.canSurvive(state, world, pos)) {
            world.m_46961_(pos, true);
            return;
        }

        if (rand.m_188501_() < NATURAL_GROWTH_CHANCE) {

            tryGrow(world, pos, rand);
        }
    }

    /**
     * Repeats the canSurvive test for a LevelReader. The two must change together, or bone meal
     * and survival will disagree.
     */
    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        if (!state.m_61143_(WATERLOGGED)) {
            return false;
        }

        BlockPos below = pos.m_7495_();
        BlockState belowState = world.m_8055_(below);
        return belowState.m_60713_(Blocks.f_220864_) ||
                belowState.m_60713_(Blocks.f_50493_) ||
                belowState.m_60713_(Blocks.f_49992_);
    }

    @Override
    public boolean m_214167_(Level world, RandomSource rand, BlockPos pos, BlockState state) {
        // 40% of bone meal uses grow the palm: a roll of 0.25 grows, 0.5 does nothing.
        return rand.m_188501_() < 0.4F;
    }

    @Override
    public void m_214148_(ServerLevel world, RandomSource rand, BlockPos pos, BlockState state) {
        tryGrow(world, pos, rand);
    }

    private void tryGrow(ServerLevel world, BlockPos pos, RandomSource rand) {
        // Reads the current state from the world, so the waterlogged flag is checked as it is now.
        BlockState currentState = world.m_8055_(pos);
        if (!this.canSurvive(currentState, world, pos)) {
            return;
        }

        BlockPos basePos = pos.m_7495_();

        // The grower gets the block below as the palm base and this position as the propagule
        // spot. A false result leaves the propagule unchanged.
        boolean success = NipaPalmGrower.growNipaPalm(world, basePos, pos, rand);

        if (success) {
            // The propagule becomes the nipa root block only after the palm grows.
            BlockState rootState = VietnamDelightModBlocks.NIPA_ROOT.get().m_49966_();
            world.m_7731_(pos, rootState, 3);
        }
    }
}

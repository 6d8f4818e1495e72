/*
 * Models a nipa frond mounted on the side of a block, which needs a nipa root block behind it and
 * can bear fruit once. Placement sets FACING away from the player. Neighbour updates and random
 * ticks both call canSurvive and break the frond once the root behind it is gone. A random tick
 * may place a fruit or a fruit crop in air or water below the frond and then set BLOCKSTATE to 1.
 * That lights the frond, stops its random ticks and keeps other fronds within three blocks from
 * fruiting.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class NipaFrondSidesBlock extends Block implements SimpleWaterloggedBlock {

    /**
     * Fruit flag: 0 until this frond has placed a fruit below it, then 1, and nothing here sets it
     * back to 0.
     */
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 1);
    /**
     * Points away from the supporting root, and the root is looked up one block in the opposite
     * direction.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public NipaFrondSidesBlock() {
        // Light level comes from BLOCKSTATE: a fruited frond (1) gives 2, an unfruited one 0.
        super(BlockBehaviour.Properties
                .m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_154670_)
                .m_60966_()
                .m_60955_()
                .m_60977_()
                .m_60953_(state -> state.m_61143_(BLOCKSTATE) == 1 ? 2 : 0)  // lightLevel
                .m_60924_((state, blockGetter, pos) -> false)
        );
        // Default is north, dry and unfruited, and placement overrides all three values.
        this.m_49959_(
                this.f_49792_.m_61090_()
                        .m_61124_(FACING, Direction.NORTH)
                        .m_61124_(WATERLOGGED, false)
                        .m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, or the m_61124_ calls in the constructor
        // and placement would fail.
        builder.m_61104_(new Property[]{FACING, WATERLOGGED, BLOCKSTATE});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Waterlogged only when the fluid type at the target position is water, so air or any
        // other fluid gives a dry frond.
        boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        // FACING is the opposite of the player's horizontal facing, so the root must be in the
        // block the player looks toward. For example, looking north gives FACING south, and
        // canSurvive checks the block to the north.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, waterlogged)
                .m_61124_(BLOCKSTATE, 0);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // True only when the frond holds no fluid, so waterlogging changes this answer.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Empty collision shape, so entities pass through the frond while the outline below still
        // bounds it.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        // Each box is 8 wide, spans y 2 to 10 and is 3 deep, pressed against the side where the
        // root sits. NORTH uses z 13 to 16 because its root lies to the south.
        switch (state.m_61143_(FACING)) {
            case NORTH:
                shape = Block.m_49796_(4.0, 2.0, 13.0, 12.0, 10.0, 16.0);
                break;
            case EAST:
                shape = Block.m_49796_(0.0, 2.0, 4.0, 3.0, 10.0, 12.0);
                break;
            case WEST:
                shape = Block.m_49796_(13.0, 2.0, 4.0, 16.0, 10.0, 12.0);
                break;
            // Covers SOUTH, since FACING only holds horizontal values.
            default:
                shape = Block.m_49796_(4.0, 2.0, 0.0, 12.0, 10.0, 3.0);
                break;
        }
        return shape;
    }

    /**
     * Only a nipa root block exactly one step opposite FACING counts as support, and air or any
     * other block fails.
     */
    public boolean canSurvive(BlockState state, LevelAccessor world, BlockPos pos) {
        Direction facing = state.m_61143_(FACING);
        BlockPos supportPos = pos.m_121945_(facing.m_122424_());
        BlockState supportState = world.m_8055_(supportPos);
        return supportState.m_60713_(VietnamDelightModBlocks.NIPA_ROOT.get());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }
        // A missing root destroys the frond with drops during the neighbour update, before the
        // default update result is returned.
        if (!this.canSurvive(state, world, currentPos)) {
            world.m_46961_(currentPos, true);
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Picking the block yields a nipa leaf item.
        return new ItemStack(VietnamDelightModItems.NIPA_LEAF.get());
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Only unfruited fronds keep random ticking, so the growth pass below stops after the
        // first fruit.
        return state.m_61143_(BLOCKSTATE) == 0;
    }

    /**
     * About a quarter of random ticks go on: a roll of 0.30 is above 0.25 and returns at once. The
     * support check sits behind that gate, so an unsupported frond can last until a neighbour
     * update or a later tick that passes.
     */
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource rand) {
        // 1. Only act on 25% of random ticks
        if (rand.m_188501_() > 0.25F) return;

        // 2. If not supported, break
        if (!this.canSurvive(state, world, pos)) {
            world.m_46961_(pos, true);
            return;
        }

        // 3. Only allow one fruiting frond in the 7x7x7 area
        int radius = 3;
        // One mutable position is reused for the whole scan instead of creating 343 positions.
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
        // dx, dy and dz each run from -3 to 3, which makes 7*7*7 = 343 cells including this
        // frond's own cell. That cell cannot match, because only unfruited fronds get here.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    checkPos.m_122178_(pos.m_123341_() + dx, pos.m_123342_() + dy, pos.m_123343_() + dz);
                    BlockState nearby = world.m_8055_(checkPos);
                    // Only fruited fronds of this block count, and fruit or crop blocks nearby do
                    // not.
                    if (nearby.m_60713_(VietnamDelightModBlocks.NIPA_FROND_SIDES.get())
                            && nearby.m_61143_(BLOCKSTATE) == 1) {
                        return; // Already has a fruit nearby
                    }
                }
            }
        }

        // 4. Fruit/crop can grow under or in water
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);
        boolean isAir = belowState.m_60795_();
        // Counts any block below whose fluid is water, not only a plain water block.
        boolean isWater = belowState.m_60819_().m_192917_(Fluids.f_76193_);

        // If the space below is neither air nor water, BLOCKSTATE stays 0 and later ticks try
        // again.
        if (isAir || isWater) {
            boolean growFruit = rand.m_188501_() < 0.3F; // 30% mature fruit, 70% crop
            BlockState newState = growFruit
                    ? VietnamDelightModBlocks.NIPA_FRUIT.get().m_49966_()
                    : VietnamDelightModBlocks.NIPA_FRUIT_CROP.get().m_49966_();

            // Set waterlogged if needed
            if (isWater && newState.m_61138_(BlockStateProperties.f_61362_)) {
                // Only set when the chosen block has this property. A block without it is placed
                // dry even in water.
                newState = newState.m_61124_(BlockStateProperties.f_61362_, true);
            }

            world.m_7731_(belowPos, newState, 3);
            // Flagging the frond after the fruit is placed raises its light, ends its random ticks
            // and lets the scan above block nearby fronds.
            world.m_7731_(pos, state.m_61124_(BLOCKSTATE, 1), 3);
        }
    }
}

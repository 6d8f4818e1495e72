/*
 * Implements a waterloggable lotus stem with a facing and a stage from 0 to 7. Every placement
 * gives stage 3 with a random facing, waterlogged when the position holds water. It needs an
 * f_220864_ block, a lotus root or another stem below. A neighbor update breaks an unsupported
 * stem with effect and sound, and a random tick breaks it when unsupported or when stage and water
 * disagree. Otherwise the tick runs LotusStemGrowHandler.tick and, at stages 4, 6 and 7, plants a
 * flower above. Removing a stage-2 stem near a player can drop a young lotus stem.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.LotusStemGrowHandler;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LotusStemBlock extends Block implements SimpleWaterloggedBlock
{

    /**
     * Stages 0 to 2 must be waterlogged and 3 to 7 must be dry. Stages 4, 6 and 7 pick the flower
     * color, stage 5 follows flowering, and stage 2 can drop a young stem.
     */
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 7);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public LotusStemBlock()
    {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56752_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_278183_()
                .m_60924_((bs, br, bp) -> false)
                .m_60953_((s) -> 0)
                .m_60977_());
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)).m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(FACING, WATERLOGGED, BLOCKSTATE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // The stem counts as waterlogged only when the fluid at the target position is the same
        // fluid the fluid-state method reports for waterlogged stems.
        boolean isWater = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
        Direction[] directions = Direction.Plane.HORIZONTAL.m_122557_().toArray(Direction[]::new);
        Direction randomFacing = directions[context.m_43725_().m_213780_().m_188503_(directions.length)];
        // Because defaultState is 3, the ternary below always picks randomFacing, one of the four
        // horizontal directions.
        int defaultState = 3;
        return m_49966_()
                .m_61124_(FACING, defaultState == 3 ? randomFacing : context.m_8125_().m_122424_())
                .m_61124_(BLOCKSTATE, defaultState)
                .m_61124_(WATERLOGGED, isWater);
    }

    @Override
    public FluidState m_5888_(BlockState state)
    {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
    {
        BlockState below = level.m_8055_(pos.m_7495_());
        // Uses the same three supports as the random tick, so the two checks agree.
        boolean validBelow = below.m_60713_(Blocks.f_220864_)
                || below.m_60713_(VietnamDelightModBlocks.LOTUS_ROOT.get())
                || below.m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get());

        if (!validBelow) {
            // Plays the block-break level event for this state and a sound, then destroys the
            // block without drops. Returning air makes the caller's resulting state air as well.
            level.m_46796_(2001, pos, Block.m_49956_(state));
            level.m_5594_(null, pos, SoundEvents.f_12545_, SoundSource.BLOCKS, 1.0f, 1.0f);
            level.m_46961_(pos, false);
            return Blocks.f_50016_.m_49966_();
        } else {
            if (state.m_61143_(WATERLOGGED)) {
                // Schedules a water fluid tick at water's own delay so nearby water keeps flowing
                // around a waterlogged stem.
                level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
            }
            return super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random)
    {
        int value = state.m_61143_(BLOCKSTATE);
        boolean isWaterlogged = state.m_61143_(WATERLOGGED);
        BlockState below = world.m_8055_(pos.m_7495_());
        boolean validBelow = below.m_60713_(Blocks.f_220864_)
                || below.m_60713_(VietnamDelightModBlocks.LOTUS_ROOT.get())
                || below.m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get());

        // Breaks the stem without drops if support is missing or if stage and water disagree. For
        // example, stage 1 while dry breaks, stage 4 while waterlogged breaks, and stage 2
        // waterlogged or stage 5 dry survives.
        if (!validBelow || (!(value > 2) && !isWaterlogged) || (value >= 3 && isWaterlogged))
        {
            world.m_46961_(pos, false);
            return;
        }

        // The flower step below still switches on value, which was read before this call.
        LotusStemGrowHandler.tick(state, world, pos);

        BlockPos flowerPos = pos.m_7494_();
        // A flower is placed only into air, so an occupied spot leaves the stage unchanged.
        if (world.m_8055_(flowerPos).m_60795_())
        {
            // Maps stage 4, 6 or 7 to one of three flower colors; every other stage, including 5,
            // gives null and no flower.
            BlockState flower = switch (value)
            {
                case 4 -> VietnamDelightModBlocks.LOTUS_FLOWER.get().m_49966_();
                case 6 -> VietnamDelightModBlocks.WHITE_LOTUS_FLOWER.get().m_49966_();
                case 7 -> VietnamDelightModBlocks.PURPLE_LOTUS_FLOWER.get().m_49966_();
                default -> null;
            };

            if (flower != null)
            {
                // Moves the stem to stage 5 before the flower is set, so the next tick finds no
                // mapping and plants no second flower. The state written is the one from the start
                // of the tick, with only the stage changed.
                world.m_7731_(pos, state.m_61124_(BLOCKSTATE, 5), 3);
                world.m_7731_(flowerPos, flower, 3);
            }
        }
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // Any held item other than this block's own item may replace the stem.
        return context.m_43722_().m_41720_() != this.m_5456_();
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation)
    {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror)
    {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos)
    {
        // Returns true only when the state's fluid state is empty, so a waterlogged stem returns
        // false.
        return state.m_60819_().m_76178_();
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos)
    {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        // Uses one fixed shape for every state, apart from the stage-based outline shape below.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        int value = state.m_61143_(BLOCKSTATE);
        // Stage 0 is a one-pixel slab and stages 1 to 7 are a 4-wide center column of full height.
        // The default branch matches none of the property's values 0..7.
        return switch (value)
        {
            case 0 -> Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0, 16.0D);
            case 1, 2, 3, 4, 5, 6, 7 -> Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 16.0D, 10.0D);
            default -> Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);
        };
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        // Pick-block gives lotus seeds, not a stem item.
        return new ItemStack(VietnamDelightModItems.LOTUS_SEEDS.get());
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only on the server and only when the block becomes a different block, not when just
        // its state changes.
        if (!world.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            int value = state.m_61143_(BLOCKSTATE);
            if (value == 2) {
                // Searches from the block's corner coordinates with no 0.5 offset, within 5
                // blocks.
                Player player = world.m_45924_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 5.0D, false);
                // No player nearby, or a player whose m_7500_ is true, means no drop.
                if (player == null || player.m_7500_()) {
                    super.m_6810_(state, world, pos, newState, isMoving);
                    return;
                }
                // A float under 0.30 spawns one young lotus stem at the block's center, so there
                // is roughly a 30% chance.
                if (world.f_46441_.m_188501_() < 0.30F) {
                    ItemEntity drop = new ItemEntity(world,
                            pos.m_123341_() + 0.5D,
                            pos.m_123342_() + 0.5D,
                            pos.m_123343_() + 0.5D,
                            new ItemStack(VietnamDelightModItems.YOUNG_LOTUS_STEM.get()));
                    world.m_7967_(drop);
                }
            }
        }
        // The parent's removal logic always runs, on both sides and for every stage.
        super.m_6810_(state, world, pos, newState, isMoving);
    }

}

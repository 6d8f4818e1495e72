/*
 * Base for a standalone, waterloggable candle block whose subclasses supply a CandleType. Its
 * effect lifecycle is the same as the holder's. Placing it lit starts a scheduled tick every 10
 * game ticks and registers the position with CandleEffectHandler. Each tick while lit runs
 * handleCandleTick and books the next one, and the position is unregistered when the candle goes
 * out, is replaced or is flooded. A player allowed to build puts out a lit candle by using it with
 * an empty hand; every other use passes through.
 */
package net.lansaza.vietnamdelight.block;

import com.google.common.collect.ImmutableList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BaseCustomCandleBlock extends AbstractCandleBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty LIT = AbstractCandleBlock.f_151895_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * In sixteenths of a block: a 5-pixel square footprint centred at 5.5 to 10.5, 9 pixels tall.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(5.5D, 0.0D, 5.5D, 10.5D, 9.0D, 10.5D);
    /**
     * Flame point at the centre, 0.6 of a block (9.6 pixels) high, just above the 9-pixel top.
     */
    protected static final Iterable<Vec3> PARTICLE_OFFSETS = ImmutableList.of(new Vec3(0.5D, 0.6D, 0.5D));

    /**
     * Handed to CandleEffectHandler.registerCandle whenever the block is placed lit.
     */
    public abstract CandleType getCandleType();

    public BaseCustomCandleBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Runs after super so the state definition already declares LIT and WATERLOGGED; new
        // blocks start unlit and dry.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false).m_61124_(WATERLOGGED, false));
    }

    public BaseCustomCandleBlock(MapColor mapColor) {
        // Default properties: light 12 when lit and 0 otherwise, strength 0.1, and a piston
        // destroys the block.
        this(BlockBehaviour.Properties.m_284310_()
                .m_284180_(mapColor)
                .m_60955_()
                .m_60978_(0.1f)
                .m_60918_(SoundType.f_154653_)
                .m_60953_(state -> state.m_61143_(LIT) ? 12 : 0)
                .m_278166_(PushReaction.DESTROY));
    }

    @Override
    protected Iterable<Vec3> m_142199_(BlockState state) {
        return PARTICLE_OFFSETS;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only puts out a lit candle, on both sides; the result is SUCCESS on the client and
        // CONSUME on the server.
        if (player.m_150110_().f_35938_ && player.m_21120_(hand).m_41619_() && state.m_61143_(LIT)) {
            m_151899_(player, state, level, pos);
            CandleEffectHandler.unregisterCandle(level, pos);
            return InteractionResult.m_19078_(level.f_46443_);
        } else {
            // PASS lets the held item's own use run.
            return InteractionResult.PASS;
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Needs the block below to support something at the centre of its top face.
        return m_49863_(level, pos.m_7495_(), Direction.UP);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        // Identity check against Fluids.f_76193_; any other fluid or none leaves the block dry.
        boolean waterlogged = fluidstate.m_76152_() == Fluids.f_76193_;
        return this.m_49966_().m_61124_(WATERLOGGED, waterlogged);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (state.m_61143_(LIT)) {
            // Begins the 10-tick loop immediately for a candle placed lit.
            level.m_186460_(pos, this, 10);
            CandleEffectHandler.registerCandle(level, pos, getCandleType());
        } else {
            CandleEffectHandler.unregisterCandle(level, pos);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The block check short-circuits, so LIT is never read from another block's state, where
        // it would throw; staying lit as the same block keeps the registration.
        if (!state.m_60713_(newState.m_60734_()) || !newState.m_61143_(LIT)) {
            CandleEffectHandler.unregisterCandle(level, pos);
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.m_213897_(state, level, pos, random);
        if (state.m_61143_(LIT)) {
            // Applies the effect, then books the next tick 10 game ticks later.
            CandleEffectHandler.handleCandleTick(this, state, level, pos, random);
            level.m_186460_(pos, this, 10);
        } else {
            // Covers a candle that went out without passing through m_6810_.
            CandleEffectHandler.unregisterCandle(level, pos);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Keeps held water flowing by scheduling a water tick at water's usual delay.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        if (state.m_61143_(LIT)) {
            // Each neighbour change books the tick again while lit.
            level.m_186460_(pos, this, 10);
        }
        // Only a change from below can turn the candle into air, and only when its support is
        // gone.
        return direction == Direction.DOWN && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState) {
        if (!state.m_61143_(WATERLOGGED) && fluidState.m_76152_() == Fluids.f_76193_) {
            BlockState newState = state.m_61124_(WATERLOGGED, true);
            if (state.m_61143_(LIT)) {
                // m_151899_ stores newState with LIT cleared, so water and unlit state land in one
                // write; the unlit path writes newState directly.
                m_151899_(null, newState, level, pos);
                CandleEffectHandler.unregisterCandle((Level) level, pos);
            } else {
                level.m_7731_(pos, newState, 3);
            }
            // Starts the fluid's own tick so the water can spread.
            level.m_186469_(pos, fluidState.m_76152_(), fluidState.m_76152_().m_6718_(level));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Waterlogged blocks report a non-falling water source.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    protected boolean m_142595_(BlockState state) {
        // Water always blocks lighting, on top of the parent's own rule.
        return !state.m_61143_(WATERLOGGED) && super.m_142595_(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Declares the two properties the constructor's default state sets.
        builder.m_61104_(LIT, WATERLOGGED);
    }
}

/*
 * A bud that hangs under durian wood, logs, leaves or any block whose bottom face passes m_60783_.
 * It grows through AGE 0 to 3 and is then replaced by the DURIAN block's default state. Random
 * ticks (m_213898_) advance it with a chance of one in five, while bone meal (m_214148_) advances
 * it on every use. Support is checked in three places: in m_7417_, which queues a recheck one tick
 * later; in m_213897_, which then removes an unsupported bud; and at the start of each random
 * tick. Its outline follows the block's XZ offset and grows downward from the top, while three
 * other shape queries give Shapes.m_83040_.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DurianBudBlock extends Block implements BonemealableBlock {
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;

    /**
     * Shapes hang from y 16 and reach lower with age: bottoms at 6, 4, 2 and 0, widening from 12
     * to 16 across.
     */
    private static final VoxelShape SHAPE_0 = Block.m_49796_(2.0D, 6.0D, 2.0D, 14.0D, 16.0D, 14.0D);
    private static final VoxelShape SHAPE_1 = Block.m_49796_(2.0D, 4.0D, 2.0D, 14.0D, 16.0D, 14.0D);
    private static final VoxelShape SHAPE_2 = Block.m_49796_(1.0D, 2.0D, 1.0D, 15.0D, 16.0D, 15.0D);
    private static final VoxelShape SHAPE_3 = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public DurianBudBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56740_)
                .m_60978_(0.5F)
                .m_60955_()
                .m_60910_()
                .m_222979_(BlockBehaviour.OffsetType.XZ)
                .m_60977_());
        // Every bud starts at AGE 0, the smallest shape.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The same offset from m_60824_ is added to the chosen shape, so the outline lines up with
        // the XZ offset set in the constructor.
        Vec3 offset = state.m_60824_(world, pos);
        VoxelShape baseShape = switch (state.m_61143_(AGE)) {
            case 1 -> SHAPE_1;
            case 2 -> SHAPE_2;
            case 3 -> SHAPE_3;
            // Any AGE value other than 1 to 3 falls back to SHAPE_0.
            default -> SHAPE_0;
        };
        return baseShape.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // This and the next two overrides return Shapes.m_83040_ regardless of age, unlike
        // m_5940_.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter world, BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = world.m_8055_(abovePos);
        // Unlike DurianBlock.isHangingSecurely, DURIAN_LEAVES count directly, and Direction.DOWN
        // tests the underside of the block above.
        return aboveState.m_60713_(VietnamDelightModBlocks.DURIAN_WOOD.get()) ||
                aboveState.m_60713_(VietnamDelightModBlocks.DURIAN_LOG.get()) ||
                aboveState.m_60713_(VietnamDelightModBlocks.STRIPPED_DURIAN_WOOD.get()) ||
                aboveState.m_60713_(VietnamDelightModBlocks.STRIPPED_DURIAN_LOG.get()) ||
                aboveState.m_60713_(VietnamDelightModBlocks.DURIAN_LEAVES.get()) ||
                aboveState.m_60783_(world, abovePos, Direction.DOWN);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (!this.m_7898_(state, world, currentPos)) {
            // Removal is deferred by one tick to m_213897_, which checks support again before
            // breaking the bud.
            world.m_186460_(currentPos, this, 1);
        }
        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        if (!this.m_7898_(state, world, pos)) {
            // A bud that regained support during the one-tick wait is kept.
            world.m_46961_(pos, true);
        }
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Returns true for every state, so m_213898_ runs at all ages.
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        if (!this.m_7898_(state, world, pos)) {
            world.m_46961_(pos, true);
            return;
        }
        // Each step needs m_188503_(5) to return 0, one outcome in five, so going from age 0 to
        // fruit takes about 20 random ticks on average.
        if (random.m_188503_(5) == 0) {
            int age = state.m_61143_(AGE);
            if (age < 3) {
                // Growth uses flag 2, while the change into a fruit below uses flag 3.
                world.m_7731_(pos, state.m_61124_(AGE, age + 1), 2);
            } else {
                // Nụ đủ tuổi thì thành quả sầu riêng
                world.m_7731_(pos, VietnamDelightModBlocks.DURIAN.get().m_49966_(), 3);
            }
        }
    }

    // --- Hỗ trợ bột xương ---
    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        // Always true, so bone meal can be used at every age and the final use turns the bud into
        // fruit.
        return true;
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        // Always true, so every bone meal use reaches m_214148_.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Advances the same way as m_213898_ but without the chance or the support check, so from
        // age 0 four uses give a fruit.
        int age = state.m_61143_(AGE);
        if (age < 3) {
            level.m_7731_(pos, state.m_61124_(AGE, age + 1), 2);
        } else {
            level.m_7731_(pos, VietnamDelightModBlocks.DURIAN.get().m_49966_(), 3);
        }
    }
}

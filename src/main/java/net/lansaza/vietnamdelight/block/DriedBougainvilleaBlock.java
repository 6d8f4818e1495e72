/*
 * A thin floor covering whose shape is a box one unit high across the full 16 by 16 footprint, and
 * which needs the top face of the block below as support. m_5573_ and m_6861_ both rely on the
 * same test of that face, which m_7898_ also makes. As a result, the block can't be placed without
 * support, and it is removed through m_46961_ as soon as a neighbour change leaves it unsupported.
 * It also gives Forge fixed fire values.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DriedBougainvilleaBlock extends Block {
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 1, 16);

    public DriedBougainvilleaBlock() {
        // The predicate given to m_60924_ ignores its state, getter and position and returns false
        // for every block.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56740_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_60924_((bs, br, bp) -> false));
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Returns Shapes.m_83040_ instead of SHAPE, so this override and m_5940_ give different
        // shapes for the same state.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);
        // Direction.UP selects the top face of belowPos, which is the face this thin block rests
        // on.
        return belowState.m_60783_(world, belowPos, Direction.UP);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Runs on every neighbour change, so replacing or breaking the supporting block removes
        // this one in the same update; true is passed to m_46961_.
        if (!this.m_7898_(state, level, pos))
            level.m_46961_(pos, true);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos below = context.m_8083_().m_7495_();
        BlockState belowState = context.m_43725_().m_8055_(below);
        // Makes the same face test as m_7898_, so a spot that fails it returns null here instead
        // of the default state.
        if (belowState.m_60783_(context.m_43725_(), below, Direction.UP)) {
            return m_49966_();
        }
        return null;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returns 0 for every state and position.
        return 0;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Forge fire hook: 60 for every face and state, while getFlammability below returns 100.
        return 60;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 100;
    }
}

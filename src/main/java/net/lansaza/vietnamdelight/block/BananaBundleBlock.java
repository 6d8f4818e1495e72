/*
 * A solid banana bundle that blocks all light and hangs from a wall banana frond. It drops as a
 * falling block in two cases: when it is placed, or when the block above it changes, if no frond
 * is above and the space below is air. When the block above changes, a banana flower underneath is
 * broken first so that the bundle can fall through. Removing the bundle plays a sound, and if the
 * frond above is at stage 4, that frond moves to stage 5.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class BananaBundleBlock extends Block {

    public BananaBundleBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_280658_(NoteBlockInstrument.BASS)
                .m_60918_(SoundType.f_56751_)
                .m_60978_(2.0f)
                .m_60977_()
        );
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        BlockState above = world.m_8055_(pos.m_7494_());
        BlockState below = world.m_8055_(pos.m_7495_());

        boolean isFrondAbove = above.m_60734_() instanceof WallBananaFrondBlock;

        // Without a frond holding it and nothing beneath, the bundle falls
        if (!isFrondAbove && below.m_60795_()) {
            // The position is cleared with flag 3 before the falling entity is spawned, and the
            // entity is built from the state passed in rather than from the world.
            world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            FallingBlockEntity.m_201971_(world, pos, state);
        }

        super.m_6807_(state, world, pos, oldState, isMoving);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world,
                                  BlockPos pos, BlockPos neighborPos) {
        // This path runs only for changes from above and only when the accessor is a full Level,
        // because the calls below are made on a Level. Any other update goes straight to the
        // superclass.
        if (world instanceof Level level && direction == Direction.UP) {
            BlockState above = level.m_8055_(pos.m_7494_());
            BlockState below = level.m_8055_(pos.m_7495_());

            boolean isFrondAbove = above.m_60734_() instanceof WallBananaFrondBlock;

            if (!isFrondAbove) {
                if (below.m_60734_() instanceof BananaFlowerBlock) {
                    // The flower is broken with drops first, so the re-read of the space below can
                    // find air and let the bundle fall.
                    level.m_46961_(pos.m_7495_(), true);
                }

                if (level.m_8055_(pos.m_7495_()).m_60795_()) {
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    FallingBlockEntity.m_201971_(level, pos, state);
                }
            }
        }

        return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // A state change within the same block is skipped, so only real removal or replacement by
        // another block touches the frond.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockPos above = pos.m_7494_();
            BlockState aboveState = world.m_8055_(above);
            // The property check keeps the value lookup from failing on a frond state that lacks
            // it. Only stage 4 is advanced to 5, and every other stage is left as it is.
            if (aboveState.m_60734_() instanceof WallBananaFrondBlock &&
                    aboveState.m_61138_(WallBananaFrondBlock.BLOCKSTATE) &&
                    aboveState.m_61143_(WallBananaFrondBlock.BLOCKSTATE) == 4) {
                world.m_7731_(above, aboveState.m_61124_(WallBananaFrondBlock.BLOCKSTATE, 5), 3);
            }

            world.m_5594_(null, pos, SoundEvents.f_11967_, SoundSource.BLOCKS, 1.0f, 1.0f);
        }

        super.m_6810_(state, world, pos, newState, isMoving);
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // A value of 15 means the bundle blocks all light passing through it.
        return 15;
    }
}

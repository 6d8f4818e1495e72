/*
 * A banana bunch that hangs beneath a wall banana frond and grows through stages 0 to 4, by random
 * ticks or by bone meal. The first step, from 0 to 1, also places a banana flower in empty air
 * below. From stage 3 the bunch either ripens in place or is swapped for a green banana bundle
 * block. It needs a frond directly above and clears itself when that is missing, both on neighbour
 * updates and before each growth step. When a player breaks it, it drops bunches according to its
 * stage; when it is lost or drops back a stage, the frond above is set to stage 5.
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
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BananaBundleCropBlock extends Block implements BonemealableBlock {
    /**
     * Growth stage from 0 to 4. Stage 4 is ripe and ends both random ticking and bone meal.
     */
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 4);

    private static final VoxelShape SMALL_SHAPE = m_49796_(3, 7, 3, 13, 16, 13);

    public BananaBundleCropBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_56751_)
                .m_60966_()
                .m_60953_(s -> 0)
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_60924_((bs, br, bp) -> false)
        );

        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BLOCKSTATE);
    }

    /**
     * Lets skylight pass down through the crop, matching its zero light blocking below.
     */
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    /**
     * The collision shape is empty, so entities pass through; only the outline box below is used
     * for selection.
     */
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The outline spans pixels 3 to 13 on both horizontal axes and the full 16-pixel height.
        return m_49796_(3, 0, 3, 13, 16, 13);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        return new ItemStack(VietnamDelightModItems.BANANA_BUNCH.get());
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity te, ItemStack tool) {
        super.m_6240_(level, player, pos, state, te, tool);

        // Drops happen only on the server. A random bound of 3 gives 0 to 2, so each drop is 1 to
        // 3 items: ripe bunches at stage 4, green bunches at stages 1 to 3, and nothing extra at
        // stage 0.
        if (!level.f_46443_) {
            int stage = state.m_61143_(BLOCKSTATE);
            if (stage == 4) {
                int count = 1 + level.f_46441_.m_188503_(3);
                m_49840_(level, pos, new ItemStack(VietnamDelightModItems.BANANA_BUNCH.get(), count));
            } else if (stage >= 1 && stage <= 3) {
                int count = 1 + level.f_46441_.m_188503_(3);
                m_49840_(level, pos, new ItemStack(VietnamDelightModItems.GREEN_BANANA_BUNCH.get(), count));
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        super.m_6810_(state, world, pos, newState, isMoving);
        // This runs after the superclass and only on the server. Replacement by another block, or
        // a drop to a lower stage, counts as losing the fruit. Growth to a higher stage, for
        // example from 2 to 3, does not.
        if (!world.f_46443_ && state.m_60734_() == this) {
            if (newState.m_60734_() != this || newState.m_61143_(BLOCKSTATE) < state.m_61143_(BLOCKSTATE)) {
                BlockPos above = pos.m_7494_();
                BlockState aboveState = world.m_8055_(above);
                // The check matches the registered frond block exactly, and the frond is set to
                // stage 5 whatever its current stage.
                if (aboveState.m_60734_() == VietnamDelightModBlocks.WALL_BANANA_FROND.get()) {
                    world.m_7731_(above, aboveState.m_61124_(WallBananaFrondBlock.BLOCKSTATE, 5), 3);
                }
            }
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState above = level.m_8055_(pos.m_7494_());
        return above.m_60734_() instanceof WallBananaFrondBlock;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Without support, the crop is replaced by air directly, and this path spawns no items.
        if (!m_7898_(state, level, pos)) {
            if (level instanceof Level lvl) {
                lvl.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            }
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Random ticks stop at stage 4, so a ripe bunch no longer calls growTick.
        return state.m_61143_(BLOCKSTATE) < 4;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        growTick(state, level, pos, random, false);
    }

    /**
     * Random ticks pass false, which gives each step a 1 in 5 chance. Bone meal passes true, which
     * always advances the crop one step; for example, three uses take it from stage 0 to 3.
     */
    private void growTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, boolean bonemeal) {
        // Survival is checked again here, since a tick can arrive after the frond is gone but
        // before any neighbour update.
        if (!m_7898_(state, level, pos)) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            return;
        }

        int stage = state.m_61143_(BLOCKSTATE);

        if (stage == 0) {
            if (bonemeal || random.m_188503_(5) == 0) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 1), 3);
                BlockPos below = pos.m_7495_();
                // The flower is placed only into air, so an occupied space below never gets
                // overwritten.
                if (level.m_8055_(below).m_60795_()) {
                    level.m_7731_(below, VietnamDelightModBlocks.BANANA_FLOWER.get().m_49966_(), 3);
                }
            }
        } else if (stage == 1 || stage == 2) {
            if (bonemeal || random.m_188503_(5) == 0) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, stage + 1), 3);
            }
        } else if (stage == 3) {
            if (bonemeal || random.m_188503_(5) == 0) {
                // Usually ripens in place; otherwise turns into a green bundle
                if (random.m_188501_() < 0.7f) {
                    level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 4), 3);
                } else {
                    level.m_7731_(pos, VietnamDelightModBlocks.GREEN_BANANA_BUNDLE.get().m_49966_(), 3);
                }
            }
        }
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return state.m_61143_(BLOCKSTATE) < 4;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        growTick(state, level, pos, random, true);
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 100;
    }
}

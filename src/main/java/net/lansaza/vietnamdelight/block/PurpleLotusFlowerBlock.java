/*
 * Defines a lotus flower with three growth stages in BLOCKSTATE (0 to 2) that sits on a tagged
 * block or a LOTUS_STEM. Placement and neighbour updates both check support through m_7898_ and
 * canPlaceOn. Random ticks advance the stage only over a stem and only when no stage-3 stem is
 * within two blocks. Breaking the flower drops a flower at stage 0 or seeds at stage 2, and
 * destroys the column of stems beneath it.
 */
package net.lansaza.vietnamdelight.block;

import java.util.Collections;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PurpleLotusFlowerBlock extends Block {

    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 2);

    public PurpleLotusFlowerBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56740_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_60924_((state, world, pos) -> false)
        );
        m_49959_(m_49966_().m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers BLOCKSTATE without calling the parent.
        builder.m_61104_(BLOCKSTATE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        int stage = state.m_61143_(BLOCKSTATE);
        // Stage 0 is a wide box, 0.125 to 0.875 across and 0.75 high; stages 1 and 2 share a thin
        // column, 0.375 to 0.625 across, that reaches full height.
        return stage == 0 ? Shapes.m_83048_(0.125, 0.0, 0.125, 0.875, 0.75, 0.875) :
                Shapes.m_83048_(0.375, 0.0, 0.375, 0.625, 1.0, 0.625);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 0;
    }

    public boolean canPlaceOn(BlockState below) {
        // Accepts support that matches BlockTags.f_144274_ or BlockTags.f_13029_, or that is a
        // LOTUS_STEM.
        return below.m_204336_(BlockTags.f_144274_) || below.m_204336_(BlockTags.f_13029_) || below.m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get());
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        return canPlaceOn(world.m_8055_(pos.m_7495_()));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        // Returns null, which rejects the placement, when the block below cannot support the
        // flower; otherwise the flower is placed at stage 0.
        return m_7898_(m_49966_(), context.m_43725_(), pos) ?
                m_49966_().m_61124_(BLOCKSTATE, 0) : null;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // Only a change below is checked; when support is lost, m_7471_ removes the flower, and
        // the unchanged state is still returned.
        if (facing == Direction.DOWN && !m_7898_(state, world, currentPos)) {
            world.m_7471_(currentPos, false);
        }
        return state;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Growth needs a LOTUS_STEM directly below, unlike placement, which also accepts tagged
        // blocks.
        if (!world.m_8055_(pos.m_7495_()).m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get())) return;
        if (hasNearbyStemStage3(world, pos)) {
            return;
        }

        int stage = state.m_61143_(BLOCKSTATE);
        // m_188503_(5) == 0 gives a 1 in 5 chance per tick; stage 2 is final, so a stage-2 flower
        // never changes.
        if (stage < 2 && random.m_188503_(5) == 0) {
            world.m_7731_(pos, state.m_61124_(BLOCKSTATE, stage + 1), 3);
        }
    }

    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        int stage = state.m_61143_(BLOCKSTATE);
        RandomSource random = builder.m_78962_().f_46441_;
        if (stage == 0) {
            return Collections.singletonList(new ItemStack(VietnamDelightModItems.PURPLE_LOTUS_FLOWER.get()));
        } else if (stage == 2) {
            // 1 + m_188503_(8) gives 1 to 8 seeds; stage 1 falls through to an empty list.
            return Collections.singletonList(new ItemStack(VietnamDelightModItems.LOTUS_SEEDS.get(), 1 + random.m_188503_(8)));
        }
        return Collections.emptyList();
    }

    @Override
    public void m_5707_(Level world, BlockPos pos, BlockState state, Player player) {
        // Drops and stem removal happen only where f_46443_ is false, but super runs in every
        // case.
        if (!world.f_46443_) {
            int stage = state.m_61143_(BLOCKSTATE);
            RandomSource random = world.f_46441_;

            if (stage == 0) {
                Block.m_49840_(world, pos, new ItemStack(VietnamDelightModItems.PURPLE_LOTUS_FLOWER.get()));
            } else if (stage == 2) {
                Block.m_49840_(world, pos, new ItemStack(VietnamDelightModItems.LOTUS_SEEDS.get(), 1 + random.m_188503_(8)));
            }

            // Walks straight down from the flower, destroying each consecutive LOTUS_STEM with
            // drops, and stops at the first block that is not one.
            BlockPos currentPos = pos.m_7495_();
            while (world.m_8055_(currentPos).m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get())) {
                world.m_46961_(currentPos, true);
                currentPos = currentPos.m_7495_();
            }
        }
        super.m_5707_(world, pos, state, player);
    }

    private boolean hasNearbyStemStage3(Level world, BlockPos center) {
        // Scans the 5 by 5 by 5 cube of 125 positions centred on the flower and returns at the
        // first match.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    BlockPos checkPos = center.m_7918_(dx, dy, dz);
                    BlockState nearbyState = world.m_8055_(checkPos);

                    // m_61138_ is checked before the value is read, so a stem state without
                    // BLOCKSTATE is skipped rather than read.
                    if (nearbyState.m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get())
                            && nearbyState.m_61138_(LotusStemBlock.BLOCKSTATE)
                            && nearbyState.m_61143_(LotusStemBlock.BLOCKSTATE) == 3) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

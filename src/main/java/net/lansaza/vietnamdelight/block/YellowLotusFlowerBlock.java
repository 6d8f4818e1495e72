/*
 * A three-stage plant block whose stage is kept in BLOCKSTATE (0 to 2); it must rest on a block in
 * one of two tags or on LOTUS_STEM. The stage decides its shape and what it yields: stage 0 gives
 * a YELLOW_LOTUS_FLOWER item, stage 2 gives lotus seeds and stage 1 gives nothing. m_213898_
 * advances the stage only while the block sits directly on a LOTUS_STEM and no stage-3 stem is
 * within two blocks. m_214162_ adds particles and a sound under the same stem condition, and
 * m_5707_ also removes the unbroken column of stems beneath the flower.
 */
package net.lansaza.vietnamdelight.block;

import java.util.Collections;
import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

public class YellowLotusFlowerBlock extends Block {
    /**
     * Stage value from 0 to 2; every new or placed flower starts at 0.
     */
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 2);

    public YellowLotusFlowerBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56740_)
                .m_60966_()
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_60924_((state, world, pos) -> false));
        // The default state is stage 0 here. BLOCKSTATE must also be added in m_7926_ for these
        // states to carry it at all.
        this.m_49959_(this.m_49966_().m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BLOCKSTATE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        int stage = state.m_61143_(BLOCKSTATE);
        // Stage 0 uses a wide, short box (0.125 to 0.875 across, 0.75 high). Stages 1 and 2 share
        // a narrow, full-height box (0.375 to 0.625 across), in whole-block units.
        return stage == 0 ? Shapes.m_83048_(0.125, 0.0, 0.125, 0.875, 0.75, 0.875) : Shapes.m_83048_(0.375, 0.0, 0.375, 0.625, 1.0, 0.625);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 0;
    }

    public boolean canPlaceOn(BlockState belowState) {
        // A state in either tag, or the LOTUS_STEM block, counts as valid ground; only the state
        // below is examined.
        return belowState.m_204336_(BlockTags.f_144274_)
                || belowState.m_204336_(BlockTags.f_13029_)
                || belowState.m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get());

    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        return canPlaceOn(world.m_8055_(pos.m_7495_()));
    }


    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        return m_7898_(this.m_49966_(), context.m_43725_(), pos)
                ? this.m_49966_().m_61124_(BLOCKSTATE, 0)
                : null;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // Support is rechecked only when the change comes from below. A failed check removes this
        // block with false passed to m_7471_, and the incoming state is returned either way.
        if (facing == Direction.DOWN && !this.m_7898_(state, world, currentPos)) {
            world.m_7471_(currentPos, false);
        }
        return state;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        BlockPos belowPos = pos.m_7495_();
        // Growth needs LOTUS_STEM directly below, so a flower resting on a tag block never
        // advances past its stage.
        if (!world.m_8055_(belowPos).m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get())) return;
        // Any stage-3 stem in the 5 by 5 by 5 cube around the flower halts growth entirely.
        if (hasNearbyStemStage3(world, pos)) return;

        int age = state.m_61143_(BLOCKSTATE);
        // Each call has a 1 in 5 chance (m_188503_(5) returning 0) to move up one stage, and age <
        // 2 caps the stage at 2. For example, stage 1 with a roll of 0 becomes 2, and from then on
        // nothing changes.
        if (age < 2 && random.m_188503_(5) == 0) {
            world.m_7731_(pos, state.m_61124_(BLOCKSTATE, age + 1), 3);
        }
    }

    /**
     * Not marked as an override, and it takes a LootContext.Builder. Its stage-to-item mapping
     * repeats the one in m_5707_, so yield changes must be made in both places.
     */
    public List<ItemStack> getDrops(BlockState state, LootContext.Builder builder) {
        int stage = state.m_61143_(BLOCKSTATE);
        RandomSource random = builder.m_78962_().f_46441_; // Lấy RandomSource từ LootContext

        if (stage == 0) {
            return Collections.singletonList(new ItemStack(VietnamDelightModItems.YELLOW_LOTUS_FLOWER.get()));
        } else if (stage == 2) {
            return Collections.singletonList(new ItemStack(VietnamDelightModItems.LOTUS_SEEDS.get(), 1 + random.m_188503_(8))); // 1-8 seeds
        }
        return Collections.emptyList();
    }


    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(state, world, pos, random);
        // super always runs first; the particles and sound that follow appear only over a
        // LOTUS_STEM.
        if (!world.m_8055_(pos.m_7495_()).m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get())) return;

        for (int i = 0; i < 3; i++) {
            // Each offset stays within 0.2 of the centre: a random value of 0.75 gives 0.5 + 0.25
            // × 0.4 = 0.6, and a value of 0 gives 0.3. The height ranges from 0.7 to 1.0.
            double offsetX = 0.5 + (random.m_188500_() - 0.5) * 0.4; // Gần trung tâm hơn
            double offsetY = 0.7 + random.m_188500_() * 0.3;       // Tỏa lên trên
            double offsetZ = 0.5 + (random.m_188500_() - 0.5) * 0.4;
            double speedX = 0.0;                                      // Không tỏa ngang
            double speedY = 0.01;                                    // Tỏa lên nhẹ
            double speedZ = 0.0;
            world.m_7106_(ParticleTypes.f_175830_, pos.m_123341_() + offsetX, pos.m_123342_() + offsetY, pos.m_123343_() + offsetZ, speedX, speedY, speedZ);
        }
        // Played once per call after the three particles, at volume 0.2 and pitch 1.3.
        world.m_7785_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SoundEvents.f_215676_, SoundSource.BLOCKS, 0.2F, 1.3F, false);
    }

    @Override
    public void m_5707_(Level world, BlockPos pos, BlockState state, Player player) {
        if (!world.f_46443_) {
            // Items are dropped directly here only when world.f_46443_ is false: one flower at
            // stage 0, 1 + m_188503_(8) seeds at stage 2, and nothing at stage 1.
            int stage = state.m_61143_(BLOCKSTATE);
            RandomSource random = world.f_46441_;
            if (stage == 0) {
                Block.m_49840_(world, pos, new ItemStack(VietnamDelightModItems.YELLOW_LOTUS_FLOWER.get()));
            } else if (stage == 2) {
                Block.m_49840_(world, pos, new ItemStack(VietnamDelightModItems.LOTUS_SEEDS.get(), 1 + random.m_188503_(8)));
            }

            BlockPos currentPos = pos.m_7495_();
            // Walks straight down, removing each LOTUS_STEM with m_46961_(pos, true), and stops at
            // the first block that is not one. For example, a flower at 64 with stems at 63 and 62
            // above any other block at 61 loses both stems.
            while (world.m_8055_(currentPos).m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get())) {
                world.m_46961_(currentPos, true);
                currentPos = currentPos.m_7495_();
            }

        }
        // super runs on both sides, after the stem column has been handled.
        super.m_5707_(world, pos, state, player);
    }

    private boolean hasNearbyStemStage3(Level world, BlockPos center) {
        // A range of 2 gives offsets from -2 to 2 on each axis, which is 125 positions including
        // the flower's own.
        int range = 2;
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = -range; dy <= range; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    BlockPos checkPos = center.m_7918_(dx, dy, dz);
                    BlockState state = world.m_8055_(checkPos);
                    if (state.m_60713_(VietnamDelightModBlocks.LOTUS_STEM.get())) {
                        // The m_61138_ check comes before m_61143_, so stems without
                        // LotusStemBlock.BLOCKSTATE are skipped rather than read. Only a value of
                        // exactly 3 counts, and the first match ends the scan.
                        if (state.m_61138_(LotusStemBlock.BLOCKSTATE) && state.m_61143_(LotusStemBlock.BLOCKSTATE) == 3) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

}

/*
 * A kumquat bush block whose single BLOCKSTATE property runs from 0 to 3 and works as a ripeness
 * stage. Random ticks and bone meal each raise the stage by one until it reaches 3. Using the bush
 * at stage 2 or 3 drops green or ripe kumquats and resets it to 0, so the bush cycles between
 * growing and picking. Placement and survival both go through the soil check on the block below.
 * The shape, light and entity overrides make it a see-through plant that slows whatever moves
 * through it.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import vectorwing.farmersdelight.common.block.RichSoilFarmlandBlock;

public class KumquatBushBlock extends Block implements BonemealableBlock {
    /**
     * Stage counter shared by random ticks, bone meal and harvesting; growth stops at 3.
     */
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 3);

    public KumquatBushBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_154666_)
                .m_60966_()
                .m_60977_()
                .m_60910_()
                .m_60955_()
                .m_278183_()
                .m_60924_((state, level, pos) -> false)
        );
        // New bushes start at stage 0 in their default state.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BLOCKSTATE);
    }

    /**
     * Only bushes below stage 3 ask for random ticks, so a fully ripe bush stays idle until it is
     * picked.
     */
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(BLOCKSTATE) < 3;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int stage = state.m_61143_(BLOCKSTATE);
        // nextInt(5) returns 0 to 4, so each tick advances the stage with a chance of 1 in 5. That
        // averages about five ticks per stage and about fifteen from 0 to 3.
        if (random.m_188503_(5) == 0 && stage < 3) {
            level.m_7731_(pos, state.m_61124_(BLOCKSTATE, stage + 1), 3);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        RandomSource random = level.m_213780_();
        ItemStack heldItem = player.m_21120_(hand);
        BlockPos targetPos = hit.m_82425_();
        BlockState targetState = level.m_8055_(targetPos);
        Block targetBlock = targetState.m_60734_();

        if (targetBlock instanceof FlowerPotBlock && heldItem.m_41720_() == VietnamDelightModItems.KUMQUAT_BUSH.get()) {
            level.m_7731_(targetPos, VietnamDelightModBlocks.POTTED_KUMQUAT_BUSH.get().m_49966_(), 3);
            if (!player.m_7500_()) {
                heldItem.m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }
        // Stages 0 and 1 give nothing and return PASS, so other handling can go ahead.
        int stage = state.m_61143_(BLOCKSTATE);
        if (stage != 2 && stage != 3) {
            return InteractionResult.PASS;
        }
        // Stage 2 yields green kumquats and stage 3 ripe ones. The count is 1 + nextInt(3), which
        // is 1 to 3; for example, a roll of 2 gives 3 fruit.
        ItemStack drop = new ItemStack(stage == 2 ? VietnamDelightModItems.GREEN_KUMQUAT.get() : VietnamDelightModItems.KUMQUAT.get(), 1 + random.m_188503_(3));
        m_49840_(level, pos, drop);
        // The bush resets to stage 0 after the drop, so each ripe stage can be picked only once
        // and growth starts over.
        level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 0), 3);
        // The sound plays only on the server. The null player means every nearby player hears it,
        // the picker included, and one of two pick sounds is chosen at random.
        if (!level.f_46443_) {
            level.m_5594_(
                    null,
                    pos,
                    random.m_188499_() ? VietnamDelightModSounds.PICK_FRUIT_1.get() : VietnamDelightModSounds.PICK_FRUIT_2.get(),
                    SoundSource.BLOCKS,
                    1.0F,
                    1.0F
            );
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Bone meal is accepted only below stage 3, the same limit as random growth.
        return state.m_61143_(BLOCKSTATE) < 3;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Every accepted bone meal use succeeds, so each one adds exactly one stage.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int stage = state.m_61143_(BLOCKSTATE);
        if (stage < 3) {
            level.m_7731_(pos, state.m_61124_(BLOCKSTATE, stage + 1), 3);
        }
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Entities inside the bush are slowed to 0.8 of their horizontal motion and 0.75 of their
        // vertical motion.
        entity.m_7601_(state, new Vec3(0.8, 0.75, 0.8));
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        Block blockBelow = below.m_60734_();
        // The bush survives only on the listed vanilla blocks or on any rich soil farmland from
        // Farmer's Delight; any other block below fails the check.
        return blockBelow == Blocks.f_50440_ || blockBelow == Blocks.f_50493_ || blockBelow == Blocks.f_50546_ || blockBelow == Blocks.f_50599_ || blockBelow == Blocks.f_50093_ || blockBelow instanceof RichSoilFarmlandBlock;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelReader level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Returning null refuses the placement when the soil below fails the survival check.
        if (!this.m_7898_(this.m_49966_(), level, pos)) {
            return null;
        }
        return this.m_49966_().m_61124_(BLOCKSTATE, 0);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Joins a full-width canopy from 5 to 16 pixels high with a central trunk 4 pixels wide
        // that rises from the ground to 11. The shape is the same at every stage.
        return Shapes.m_83110_(
                m_49796_(0, 5, 0, 16, 16, 16),
                m_49796_(6, 0, 6, 10, 11, 10)
        );
    }

    /**
     * Lets skylight pass down through the bush.
     */
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    /**
     * A light-block value of 0 keeps the bush from darkening the space beneath it.
     */
    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }
}

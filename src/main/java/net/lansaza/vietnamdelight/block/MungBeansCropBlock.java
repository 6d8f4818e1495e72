/*
 * Defines a crop block whose state holds a growth stage from 0 to 4, set to 0 at construction and
 * on placement. The stage rises by one at a time, never past 4, either through a method that grows
 * on a 1-in-3 random result or through the bonemeal methods. Both growth paths write the new state
 * with flag 3. The stage also sets the outline shape and the drop list, and a neighbour-update
 * check removes the crop when the block beneath stops matching the farmland block.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MungBeansCropBlock extends Block implements BonemealableBlock {

    /**
     * Growth stage, 0 to 4 inclusive. Every growth path treats 4 as the final stage and checks
     * against it before advancing.
     */
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 4);

    public MungBeansCropBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56758_)
                .m_60966_().m_60910_().m_60977_().m_278183_()
                .m_60924_((bs, br, bp) -> false));
        // Registers stage 0 in the default state, so a newly created crop starts at its smallest
        // shape.
        m_49959_(this.f_49792_.m_61090_().m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BLOCKSTATE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(BLOCKSTATE, 0);
    }

    public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
        return new ItemStack(VietnamDelightModItems.MUNG_BEANS.get());
    }

    /**
     * True only for stages 0 to 3, so a crop at stage 4 reports false here.
     */
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(BLOCKSTATE) < 4;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Rolls among 3 values and grows only on 0, so on average one call in three advances the
        // stage. At stage 4 even a hit changes nothing.
        if (random.m_188503_(3) == 0) {
            int currentStage = state.m_61143_(BLOCKSTATE);
            if (currentStage < 4) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, currentStage + 1), 3);
            }
        }
    }

    @Override
    public boolean m_7370_(LevelReader worldIn, BlockPos pos, BlockState state, boolean isClient) {
        return state.m_61143_(BLOCKSTATE) < 4;
    }

    @Override
    public boolean m_214167_(Level worldIn, RandomSource rand, BlockPos pos, BlockState state) {
        // Always true, so every application the stage check above allows advances exactly one
        // stage.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel world, RandomSource rand, BlockPos pos, BlockState state) {
        int currentStage = state.m_61143_(BLOCKSTATE);
        if (currentStage < 4) {
            world.m_7731_(pos, state.m_61124_(BLOCKSTATE, currentStage + 1), 3);
        }
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        int stage = state.m_61143_(BLOCKSTATE);
        // Heights grow 2, 4, 8, 12 and 14 pixels, and stages 3 and 4 are also inset by 2 on each
        // side. The full-cube default is reached only by a stage outside 0 to 4.
        switch (stage) {
            case 0: return m_49796_(0, 0, 0, 16, 2, 16);
            case 1: return m_49796_(0, 0, 0, 16, 4, 16);
            case 2: return m_49796_(0, 0, 0, 16, 8, 16);
            case 3: return m_49796_(2, 0, 2, 14, 12, 14);
            case 4: return m_49796_(2, 0, 2, 14, 14, 14);
            default: return m_49796_(0, 0, 0, 16, 16, 16);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        // The crop breaks once the block below is no longer farmland
        if (facing == Direction.DOWN && !world.m_8055_(currentPos.m_7495_()).m_60713_(Blocks.f_50093_)) {
            // Returning a different state swaps the crop for that block's default state in place
            // rather than keeping it.
            return Blocks.f_50016_.m_49966_();
        }
        return state;
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    // Stage 1 drops bean sprouts, the fully grown stage drops mung beans, other stages drop nothing
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        int stage = state.m_61143_(BLOCKSTATE);
        // Counts are rolled from the random source of the level held by the loot builder, so each
        // break can give a different amount.
        RandomSource rand = builder.m_287258_().f_46441_;

        if (stage == 1) {
            // The count is 1 plus a roll among 3 values, giving 1 to 3 items. For example, a roll
            // of 2 yields 3 bean sprouts.
            int count = 1 + rand.m_188503_(3);
            return List.of(new ItemStack(VietnamDelightModItems.BEAN_SPROUTS.get(), count));

        } else if (stage == 4) {
            int count = 1 + rand.m_188503_(3);
            return List.of(new ItemStack(VietnamDelightModItems.MUNG_BEANS.get(), count));
        }

        // Stages 0, 2 and 3 fall through to this empty list, so breaking the crop at those stages
        // yields nothing.
        return List.of();
    }
}

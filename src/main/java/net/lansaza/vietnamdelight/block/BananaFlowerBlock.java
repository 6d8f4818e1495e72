/*
 * A banana flower hanging under a banana bundle, a green bundle or a bundle crop. It ages from
 * stage 0 to 5: random ticks advance it with a 1 in 5 chance per tick, and each use of bone meal
 * advances it one stage. It stays only while one of those three blocks is directly above. On a
 * neighbour update without that support, it is cleared to air, first dropping one banana blossom
 * if it is at stage 5. Its drops likewise give one blossom at stage 5 and nothing before.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;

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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BananaFlowerBlock extends Block implements BonemealableBlock {
    /**
     * Age stage from 0 to 5. Stage 5 is mature: only then does the flower yield a blossom, and
     * growth stops there.
     */
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 5);

    public BananaFlowerBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_154664_)
                .m_60966_()
                .m_60953_(s -> 0)
                .m_60910_()
                .m_60955_()
                .m_60977_()
                .m_60924_((bs, br, bp) -> false));

        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BLOCKSTATE);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
            Player player) {
        return new ItemStack(VietnamDelightModItems.BANANA_BLOSSOM.get());
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The collision shape is empty, so entities pass through the flower.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The outline spans pixels 7 to 16 vertically, so it sits in the top of the cell, against
        // the block it hangs from.
        return m_49796_(3, 7, 3, 13, 16, 13);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState above = level.m_8055_(pos.m_7494_());
        Block blockAbove = above.m_60734_();
        // Support is exact equality with the three registered blocks, so a wall frond directly
        // above does not hold a flower.
        return blockAbove == VietnamDelightModBlocks.BANANA_BUNDLE.get() ||
               blockAbove == VietnamDelightModBlocks.GREEN_BANANA_BUNDLE.get() ||
               blockAbove == VietnamDelightModBlocks.BANANA_BUNDLE_CROP.get();
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
            BlockPos pos, BlockPos neighborPos) {
        if (!m_7898_(state, level, pos)) {
            if (level instanceof Level lvl) {
                // The blossom is spawned by hand before the cell is set to air, because that
                // replacement produces no drops of its own.
                if (state.m_61143_(BLOCKSTATE) == 5) {
                    Block.m_49840_(lvl, pos, new ItemStack(VietnamDelightModItems.BANANA_BLOSSOM.get(), 1));
                }
                lvl.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            }
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Random ticking stops once stage 5 is reached.
        return state.m_61143_(BLOCKSTATE) < 5;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The one-in-five roll comes first, so on average a flower needs about five ticks per
        // stage, or about 25 ticks from 0 to 5.
        if (random.m_188503_(5) == 0) {
            int stage = state.m_61143_(BLOCKSTATE);
            if (stage < 5) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, stage + 1), 3);
            }
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        if (state.m_61143_(BLOCKSTATE) == 5) {
            return List.of(new ItemStack(VietnamDelightModItems.BANANA_BLOSSOM.get(), 1));
        }
        return List.of();
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Bone meal is accepted only below stage 5 and always succeeds.
        return state.m_61143_(BLOCKSTATE) < 5;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Each use adds exactly one stage, for example 2 to 3, unlike the chance-based random
        // tick.
        int stage = state.m_61143_(BLOCKSTATE);
        if (stage < 5) {
            level.m_7731_(pos, state.m_61124_(BLOCKSTATE, stage + 1), 3);
        }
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

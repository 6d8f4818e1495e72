/*
 * Golden flamboyant leaves that return INVISIBLE as their render shape and create a
 * FloweringGoldenFlamboyantLeavesBlockEntity at every position. Otherwise they follow the
 * flamboyant leaves: bonemeal attaches GOLDEN_FLAMBOYANT_FLOWER blocks to nearby leaves of this
 * type, and m_213898_ may turn a leaf touching such a flower into
 * BLOOMING_GOLDEN_FLAMBOYANT_LEAVES, carrying its two leaf properties across.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.FloweringGoldenFlamboyantLeavesBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Couples the vanilla leaf behaviour with a block entity that takes over rendering of the golden leaves.
 */
public class FloweringGoldenFlamboyantLeavesBlock extends LeavesBlock implements BonemealableBlock, EntityBlock {

    /**
     * Applies the leaf properties shared with normal leaves.
     */
    public FloweringGoldenFlamboyantLeavesBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56740_).m_60978_(0.2F).m_60955_().m_60977_()
        );
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The normal block model is skipped for every state.
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Never null here despite @Nullable; each position gets a new entity.
        return new FloweringGoldenFlamboyantLeavesBlockEntity(pos, state);
    }

    /**
     * The leaves block one level of light.
     */
    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 1;
    }

    /**
     * Together with m_214167_, this accepts every input.
     */
    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel world, RandomSource random, BlockPos pos, BlockState state) {
        // Radius 2, with f_123748_ particles because useEndRod is false.
        applyGrowth(world, pos, random, 2, false);
    }

    /**
     * Spawns golden flowers attached to nearby leaves to show the decorative blossoms.
     */
    public void applyGrowth(ServerLevel world, BlockPos pos, RandomSource random, int radius, boolean useEndRod) {
        // The corners sit radius blocks away on each axis, so radius 2 reaches from pos-2 to
        // pos+2.
        BlockPos.m_121940_(
                        pos.m_7918_(-radius, -radius, -radius),
                        pos.m_7918_(radius, radius, radius)
                )
                .forEach(targetPos -> {
                    BlockState targetState = world.m_8055_(targetPos);
                    // Only this exact block instance is decorated, so other leaf blocks in range,
                    // including the plain flamboyant leaves, are left alone.
                    if (targetState.m_60713_(this)) {
                        for (Direction dir : Direction.values()) {
                            // Each direction is tried with its own 0.25 roll, in
                            // Direction.values() order.
                            if (random.m_188501_() < 0.25F) {
                                BlockPos flowerPos = targetPos.m_121945_(dir);

                                // An occupied side does not end the loop; the next direction still
                                // gets its roll.
                                if (world.m_8055_(flowerPos).m_60795_()) {
                                    // FACING is set to dir, the direction from the leaf to the
                                    // flower.
                                    BlockState flowerState = VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_FLOWER.get()
                                            .m_49966_().m_61124_(GoldenFlamboyantFlowerBlock.FACING, dir);

                                    world.m_7731_(flowerPos, flowerState, 3);
                                    world.m_5594_(null, flowerPos, SoundEvents.f_144219_, SoundSource.BLOCKS, 0.6F, 1.0F);

                                    // Six particles at the flower's centre, spread 0.3 per axis,
                                    // speed 0.1.
                                    world.m_8767_(useEndRod ? ParticleTypes.f_123810_ : ParticleTypes.f_123748_,
                                            flowerPos.m_123341_() + 0.5,
                                            flowerPos.m_123342_() + 0.5,
                                            flowerPos.m_123343_() + 0.5,
                                            6, 0.3, 0.3, 0.3, 0.1
                                    );
                                    // Stops this target after its first flower; the scan carries
                                    // on with the next position.
                                    return;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // True regardless of state.
        return true;
    }

    /**
     * Occasionally turns these leaves into blooming leaves when a golden flower touches them.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // super runs first and may change the block at pos, which is why the next line reads the
        // state again.
        super.m_213898_(state, level, pos, random);
        // Checks the live state rather than the parameter, and quits once the block has become
        // something else.
        if (!level.m_8055_(pos).m_60713_(this)) return;
        // Short-circuit: neighbours are only read after m_188503_(50) returns 0.
        if (random.m_188503_(50) == 0 && hasNeighboringFlower(level, pos)) {
            // The new state copies f_54418_ and f_54419_ from the old one; without them, the
            // blooming leaves would start from m_49966_ defaults.
            level.m_7731_(pos, VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES.get().m_49966_().m_61124_(f_54418_, state.m_61143_(f_54418_)).m_61124_(f_54419_, state.m_61143_(f_54419_)), 3);
        }
    }

    /**
     * Checks whether a golden flamboyant flower touches any side of this leaf.
     */
    private boolean hasNeighboringFlower(ServerLevel level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            // Any one of the six sides holding a GOLDEN_FLAMBOYANT_FLOWER is enough.
            if (level.m_8055_(pos.m_121945_(dir)).m_60713_(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_FLOWER.get())) return true;
        }
        return false;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Fire values match the other two leaf blocks.
        return 30;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }
}

package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

/**
 * Leaves whose growth step sprouts tamarind flowers on every leaf of this same block nearby, not
 * only beside itself.
 */
public class FloweringTamarindLeavesBlock extends LeavesBlock implements BonemealableBlock {

    public FloweringTamarindLeavesBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_56740_)
                .m_60978_(0.2f)
                .m_60955_()
        );
    }

    /**
     * Block tint uses BiomeColors at the position when both world and pos are present, and the
     * fixed FoliageColor otherwise.
     */
    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        event.getBlockColors().m_92589_((bs, world, pos, index) -> world != null && pos != null ? BiomeColors.m_108804_(world, pos) : FoliageColor.m_46113_(),
                VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get());
    }

    /**
     * An item has no world position, so it always takes the fixed foliage color.
     */
    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        event.getItemColors().m_92689_((stack, index) -> FoliageColor.m_46113_(), VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get());
    }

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
        // Radius 2 scans a 5×5×5 cube (125 positions) centred on this block, including the block
        // itself.
        applyGrowth(world, pos, random, 2, false);
    }

    /**
     * Visits every position in a cube of side 2*radius+1. Only blocks equal to this one can
     * sprout. spawnEndRodParticles only changes which particle type is sent.
     */
    public void applyGrowth(ServerLevel world, BlockPos pos, RandomSource random, int radius, boolean spawnEndRodParticles) {
        // Each matching leaf block within the radius may grow at most one flower
        BlockPos.m_121940_(pos.m_7918_(-radius, -radius, -radius), pos.m_7918_(radius, radius, radius))
                .forEach(targetPos -> {
                    BlockState targetState = world.m_8055_(targetPos);
                    if (targetState.m_60713_(this)) {
                        // Each side gets its own 25% roll, and a side that passes but isn't free
                        // just moves on to the next one. If all six rolls fail, that leaf gets no
                        // flower.
                        for (Direction dir : Direction.values()) {
                            if (random.m_188501_() < 0.25f) {
                                BlockPos flowerPos = targetPos.m_121945_(dir);
                                if (world.m_8055_(flowerPos).m_60795_()) {
                                    BlockState flowerState = VietnamDelightModBlocks.TAMARIND_FLOWERS.get().m_49966_()
                                            .m_61124_(TamarindFlowersBlock.FACING, dir);
                                    // A flower placed here fills its cell, so leaves visited later
                                    // in the scan see that side as taken.
                                    world.m_7731_(flowerPos, flowerState, 3);
                                    world.m_5594_(null, flowerPos, SoundEvents.f_144219_, SoundSource.BLOCKS, 0.6f, 1f);
                                    world.m_8767_(
                                            spawnEndRodParticles ? ParticleTypes.f_123810_ : ParticleTypes.f_123748_,
                                            flowerPos.m_123341_() + 0.5, flowerPos.m_123342_() + 0.5, flowerPos.m_123343_() + 0.5,
                                            6, 0.3, 0.3, 0.3, 0.1);
                                    // This leaves only the lambda, so the scan goes on to the next
                                    // position. The limit is one flower per leaf per call, not one
                                    // per call.
                                    return;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 1;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 30;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }
}

/*
 * Banyan leaves that, when bonemealed, scan the cube around them for blocks of this same type and
 * may attach a BANYAN_FLOWER facing out from one side of each, playing a sound and sending
 * particles from the server. Two static client handlers register biome-based tinting for the block
 * and a fixed foliage colour for its item. The animation hook drops banyan leaf particles beneath
 * leaves whose lower neighbour is neither m_280296_ nor another leaves block.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.client.Minecraft;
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
 * Banyan leaves that grow banyan flowers when bonemealed and shed leaf particles.
 */
public class FloweringBanyanLeavesBlock extends LeavesBlock implements BonemealableBlock {

    /**
     * Applies leaf-block behaviour with custom bloom-based bonemeal logic.
     */
    public FloweringBanyanLeavesBlock() {
        // Same property chain as the two flamboyant leaf blocks in this package.
        super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56740_).m_60978_(0.2F).m_60955_().m_60977_()
        );
    }

    /**
     * The leaves block one level of light.
     */
    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 1;
    }

    /**
     * Together with m_214167_, this accepts every input, so neither check ever fails.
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
        // Radius 2, and false selects f_123748_ particles; no call in these classes passes true.
        applyGrowth(world, pos, random, 2, false);
    }

    /**
     * Places at most one banyan flower on a free side of each of these leaves within the radius.
     */
    public void applyGrowth(ServerLevel world, BlockPos pos, RandomSource random, int radius, boolean useEndRod) {
        // The corners are offset by -radius and +radius on each axis, so radius 2 reaches from
        // pos-2 to pos+2 in x, y and z, pos included.
        BlockPos.m_121940_(
                        pos.m_7918_(-radius, -radius, -radius),
                        pos.m_7918_(radius, radius, radius)
                )
                .forEach(targetPos -> {
                    BlockState targetState = world.m_8055_(targetPos);
                        // Only positions whose state passes m_60713_(this) are decorated; other
                        // blocks in range are skipped.
                        if (targetState.m_60713_(this)) {
                            for (Direction dir : Direction.values()) {
                                // Each of the six directions, in Direction.values() order, gets
                                // its own 0.25 roll; if m_188501_ is uniform on [0,1), a target
                                // with all six sides open ends with no flower with chance 0.75^6 ≈
                                // 0.18.
                                if (random.m_188501_() < 0.25F) {
                                    BlockPos flowerPos = targetPos.m_121945_(dir);

                                    // When the neighbour fails m_60795_, the loop moves on to the
                                    // next direction, so a blocked side costs only its roll.
                                    if (world.m_8055_(flowerPos).m_60795_()) {
                                        // FACING is set to dir, the direction from the leaf to the
                                        // new flower.
                                        BlockState flowerState = VietnamDelightModBlocks.BANYAN_FLOWER.get()
                                                .m_49966_().m_61124_(BanyanFlowerBlock.FACING, dir);

                                        world.m_7731_(flowerPos, flowerState, 3);
                                        world.m_5594_(null, flowerPos, SoundEvents.f_144219_, SoundSource.BLOCKS, 0.6F, 1.0F);

                                        // useEndRod picks between the two particle types; six
                                        // particles go out around the flower's centre with spread
                                        // 0.3 on each axis and speed 0.1.
                                        world.m_8767_(useEndRod ? ParticleTypes.f_123810_ : ParticleTypes.f_123748_,
                                                flowerPos.m_123341_() + 0.5,
                                                flowerPos.m_123342_() + 0.5,
                                                flowerPos.m_123343_() + 0.5,
                                                6, 0.3, 0.3, 0.3, 0.1
                                        );
                                        // Leaves only this lambda call, ending the direction loop
                                        // for this target; the scan continues with the next
                                        // position.
                                        return;
                                    }
                                }
                    }
                }
            });
        }

    /**
     * Tints the leaves with the biome foliage colour, or the default foliage colour without a world.
     */
        @OnlyIn(Dist.CLIENT)
        public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
            // The registration is wrapped in a runnable handed to m_6937_ instead of running
            // directly; the tint ignores index, so every tint layer gets the same colour.
            Minecraft.m_91087_().m_6937_(() ->event.getBlockColors().m_92589_((blockState, world, pos, index) ->
                            world != null && pos != null ? BiomeColors.m_108804_(world, pos) : FoliageColor.m_46113_(),
                    VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get()));
        }

    /**
     * Gives the leaf item the default foliage colour.
     */
        @OnlyIn(Dist.CLIENT)
        public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
            // The item colour ignores both stack and index, so it never varies.
            Minecraft.m_91087_().m_6937_(() ->
                    event.getItemColors().m_92689_((itemStack, index) ->
                                    FoliageColor.m_46113_(),
                            VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get()));
        }

    /**
     * Now and then spawns a falling banyan leaf particle when the block below is neither solid nor leaves.
     */
        @Override
        public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
            super.m_214162_(state, world, pos, random);

            // Only a result of 0 from m_188503_(36) goes on to spawn a particle.
            if (random.m_188503_(36) == 0) {
                BlockPos below = pos.m_7495_();
                BlockState belowState = world.m_8055_(below);

                // Leaves of any LeavesBlock type below also suppress the particle, so stacked
                // leaves do not shed into one another.
                if (!belowState.m_280296_() && !(belowState.m_60734_() instanceof LeavesBlock)) {
                    // x and z add m_188500_ to the block corner, and y starts 0.05 below the
                    // block's bottom so the particle appears beneath it.
                    double x = pos.m_123341_() + random.m_188500_();
                    double y = pos.m_123342_() - 0.05;
                    double z = pos.m_123343_() + random.m_188500_();

                    // Horizontal speeds are (r − 0.5) × 0.08, so r = 0.75 gives 0.02 and r = 0.25
                    // gives −0.02; the vertical speed is always −0.015.
                    world.m_7106_(VietnamDelightModParticleTypes.BANYAN_LEAF.get(), x, y, z,
                            (random.m_188500_() - 0.5) * 0.08, -0.015, (random.m_188500_() - 0.5) * 0.08);
                }
            }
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

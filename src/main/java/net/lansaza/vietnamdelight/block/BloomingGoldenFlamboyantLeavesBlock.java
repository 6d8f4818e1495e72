/*
 * Golden flamboyant leaves in bloom that draw no model of their own and give each position a
 * BloomingGoldenFlamboyantLeavesBlockEntity. They emit golden petal particles, and on the server
 * tick they may lay golden petal blocks below or turn into the flowering golden leaves. m_213898_
 * runs the superclass tick first, then makes two independent rolls, one for dropPetalsBelow and
 * one for the swap.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.BloomingGoldenFlamboyantLeavesBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BloomingGoldenFlamboyantLeavesBlock extends LeavesBlock implements EntityBlock {
    public BloomingGoldenFlamboyantLeavesBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_56740_)
                .m_60978_(0.2f)
                .m_60955_()
                .m_60977_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // RenderShape.INVISIBLE keeps this block's own model from being drawn for every state.
        return RenderShape.INVISIBLE;
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Never returns null despite the annotation; each position of this block gets a fresh
        // entity built from its pos and state.
        return new BloomingGoldenFlamboyantLeavesBlockEntity(pos, state);
    }

    @Override
    public int m_7753_(BlockState state, net.minecraft.world.level.BlockGetter worldIn, BlockPos pos) {
        return 1;
    }

    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(state, world, pos, random);
        // One call in twelve spawns a single golden petal, with no leaf particles mixed in, half
        // the rate of the one-in-six roll in the red flamboyant leaves.
        if (random.m_188503_(12) == 0) {
            double x = pos.m_123341_() + random.m_188500_();
            double y = pos.m_123342_() - 0.05;
            double z = pos.m_123343_() + random.m_188500_();
            world.m_7106_(VietnamDelightModParticleTypes.GOLDEN_FLAMBOYANT_PETAL.get(), x, y, z,
                    (random.m_188500_() - 0.5) * 0.1, -0.02, (random.m_188500_() - 0.5) * 0.1);
        }
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    // Occasionally drops petals onto the ground below and turns into the flowering leaves.
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.m_213898_(state, level, pos, random);
        // Leave if the superclass tick replaced this block, so neither the petal drop nor the swap
        // acts on a position that changed.
        if (!level.m_8055_(pos).m_60713_(this)) return;

        // Drop petal blocks to the soil below.
        if (random.m_188503_(8) == 0) {
            dropPetalsBelow(level, pos, random);
        }

        // Switch to the flowering version.
        if (random.m_188503_(60) == 0) {
            // One in sixty. f_54418_ and f_54419_ are copied onto the golden flowering block's
            // default state, so those properties survive the swap.
            level.m_7731_(pos, VietnamDelightModBlocks.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES.get().m_49966_().m_61124_(f_54418_, state.m_61143_(f_54418_)).m_61124_(f_54419_, state.m_61143_(f_54419_)), 3);
        }
    }

    /**
     * Looks down through at most 32 air blocks to the first non-air block. Golden petals go above
     * it only when that space is air and the block's top face is sturdy. A solid block right under
     * the leaves makes that space the leaf itself, so nothing is placed, and 32 air blocks in a
     * row also place nothing.
     */
    private void dropPetalsBelow(ServerLevel level, BlockPos leafPos, RandomSource random) {
        BlockPos checkPos = leafPos.m_7495_();
        int maxFall = 32;
        for (int i = 0; i < maxFall; i++) {
            BlockState belowState = level.m_8055_(checkPos);
            if (belowState.m_60795_()) {
                checkPos = checkPos.m_7495_();
                continue;
            }
            BlockPos groundPos = checkPos.m_7494_();
            if (level.m_8055_(groundPos).m_60795_() && belowState.m_60783_(level, checkPos, Direction.UP)) {
                level.m_7731_(groundPos, VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_PETALS.get().m_49966_(), 3);
            }
            break;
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

/*
 * Bougainvillea leaves in five variants that shed leaf and petal particles when the block below is
 * air. On the server tick they sometimes lay a bougainvillea petal carpet on the first sturdy
 * ground beneath. The variant, fixed at construction, only picks particle colours here; every
 * variant drops the same BOUGAINVILLEA carpet.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/* Bougainvillea leaves. */
public class BougainvilleaLeavesBlock extends LeavesBlock {
    
    /**
     * REGULAR mixes all four petal colours, while each other constant maps to one colour in
     * m_214162_.
     */
    public enum Variant {
        REGULAR,
        ORANGE,
        PINK,
        WHITE,
        RED
    }
    
    /**
     * Set once in the constructor; m_214162_ reads it to pick particle colours, and getVariant
     * exposes it.
     */
    private final Variant variant;
    
    public BougainvilleaLeavesBlock(Variant variant) {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_56740_)
                .m_60978_(0.2f)
                .m_60977_()
                .m_60955_());
        this.variant = variant;
    }
    
    public Variant getVariant() {
        return variant;
    }

    @Override
    public int m_7753_(BlockState state, net.minecraft.world.level.BlockGetter worldIn, BlockPos pos) {
        return 1;
    }

    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(state, world, pos, random);
        // Particles appear only under leaves with air directly below, so leaves with any block
        // beneath them never shed.
        if (!world.m_8055_(pos.m_7495_()).m_60795_()) return;

        int chance = 14;
        // One call in fourteen gets past this check.
        if (random.m_188503_(chance) != 0) return;

        double x = pos.m_123341_() + random.m_188500_();
        double y = pos.m_123342_() - 0.05;
        double z = pos.m_123343_() + random.m_188500_();

        // About a third of the drops are leaves; the rest are petals of the variant's colour.
        boolean spawnLeaf = random.m_188501_() < 0.35f;

        SimpleParticleType particle;
        // Each coloured case uses the 0.35 leaf roll above, but REGULAR ignores it and draws its
        // own.
        switch (variant) {
            case ORANGE: 
                particle = spawnLeaf
                        ? VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get()
                        : VietnamDelightModParticleTypes.ORANGE_BOUGAINVILLEA_PARTICLE.get();
                break;
            case PINK:
                particle = spawnLeaf
                        ? VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get()
                        : VietnamDelightModParticleTypes.PINK_BOUGAINVILLEA_PARTICLE.get();
                break;
            case WHITE:
                particle = spawnLeaf
                        ? VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get()
                        : VietnamDelightModParticleTypes.WHITE_BOUGAINVILLEA_PARTICLE.get();
                break;
            case RED:
                particle = spawnLeaf
                        ? VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get()
                        : VietnamDelightModParticleTypes.RED_BOUGAINVILLEA_PARTICLE.get();
                break;
            default:  // REGULAR: random mix
                // REGULAR gives a leaf 60% of the time. The other 40% is split evenly by r in 0..3
                // into orange, pink, red and white, 10% each overall (0.4 × 0.25).
                if (random.m_188501_() < 0.6f) {
                    particle = VietnamDelightModParticleTypes.LEAF_BOUGAINVILLEA_PARTICLE.get();
                } else {
                    int r = random.m_188503_(4);
                    particle = r == 0
                            ? VietnamDelightModParticleTypes.ORANGE_BOUGAINVILLEA_PARTICLE.get()
                            : (r == 1 ? VietnamDelightModParticleTypes.PINK_BOUGAINVILLEA_PARTICLE.get()
                            : (r == 2 ? VietnamDelightModParticleTypes.RED_BOUGAINVILLEA_PARTICLE.get() : VietnamDelightModParticleTypes.WHITE_BOUGAINVILLEA_PARTICLE.get()));
                }
                break;
        }

        // Sideways speed is (r - 0.5) * 0.06, so it stays within ±0.03, with a fixed fall speed of
        // 0.02.
        world.m_7106_(particle, x, y, z, (random.m_188500_() - 0.5) * 0.06, -0.02, (random.m_188500_() - 0.5) * 0.06);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    /* Occasionally drop a bougainvillea petal carpet onto the ground below. */
    @Override
    public void m_213898_(BlockState state, net.minecraft.server.level.ServerLevel world, BlockPos pos, RandomSource random) {
        super.m_213898_(state, world, pos, random);
        // Stop if the superclass tick replaced this block, so no carpet falls from a position that
        // changed.
        if (!world.m_8055_(pos).m_60713_(this)) return;
        // Odds of one in thirty per call.
        if (random.m_188503_(30) == 0) {
            dropPetalsBelow(world, pos, random);
        }
    }

    /**
     * Follows air downward for up to 24 blocks and places the default BOUGAINVILLEA carpet on top
     * of the first non-air block. It does so only if the space above that block is air and its top
     * face is sturdy. A solid block just under the leaves means the space checked is the leaf
     * itself, so nothing is placed.
     */
    private void dropPetalsBelow(net.minecraft.server.level.ServerLevel world, BlockPos leafPos, RandomSource random) {
        BlockPos checkPos = leafPos.m_7495_();
        int maxFall = 24;
        for (int i = 0; i < maxFall; i++) {
            BlockState belowState = world.m_8055_(checkPos);
            if (belowState.m_60795_()) {
                checkPos = checkPos.m_7495_();
                continue;
            }
            BlockPos groundPos = checkPos.m_7494_();
            if (world.m_8055_(groundPos).m_60795_() && belowState.m_60783_(world, checkPos, Direction.UP)) {
                world.m_7731_(groundPos, VietnamDelightModBlocks.BOUGAINVILLEA.get().m_49966_(), 3);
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

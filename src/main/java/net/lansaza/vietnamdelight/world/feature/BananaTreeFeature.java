/*
 * Places one banana plant during world generation after checking its ground and vertical space. It
 * writes roots at ground level, a pseudostem column, a frond cap, and wall fronds around the top
 * segment. One randomly chosen side also gets a hanging bundle with a flower below it. Every write
 * uses flag 2.
 */
package net.lansaza.vietnamdelight.world.feature;

import com.mojang.serialization.Codec;

import net.lansaza.vietnamdelight.block.BananaBundleCropBlock;
import net.lansaza.vietnamdelight.block.BananaFlowerBlock;
import net.lansaza.vietnamdelight.block.BananaPseudostemBlock;
import net.lansaza.vietnamdelight.block.BananaRootBlock;
import net.lansaza.vietnamdelight.block.BananaSuckerBlock;
import net.lansaza.vietnamdelight.block.WallBananaFrondBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class BananaTreeFeature extends Feature<NoneFeatureConfiguration> {

    public BananaTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos pos = context.m_159777_();
        RandomSource random = context.m_225041_();

        BlockPos ground = pos.m_7495_();
        BlockState groundState = level.m_8055_(ground);

        // The block under the origin must be one of three accepted ground blocks; anything else
        // rejects the placement before any block is written.
        if (!groundState.m_60713_(Blocks.f_50440_) &&
                !groundState.m_60713_(Blocks.f_50493_) &&
                !groundState.m_60713_(Blocks.f_50546_)) {
            return false;
        }

        // Stem height is 4, 5 or 6.
        int height = 4 + random.m_188503_(3);

        // Checks height + 4 cells from the origin up (10 cells when height is 6), so the stem, the
        // frond cap and three more cells above it must all be air.
        for (int i = 0; i <= height + 3; i++) {
            if (!level.m_8055_(pos.m_6630_(i)).m_60795_()) {
                return false;
            }
        }

        // Each horizontal neighbour of the ground block becomes a side root (state 0) if it is air
        // or the first accepted ground block, and a coin flip then puts a sucker of state 0 to 2
        // on top of it.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos sideRoot = ground.m_121945_(dir);
            if (level.m_8055_(sideRoot).m_60795_() || level.m_8055_(sideRoot).m_60713_(Blocks.f_50440_)) {
                level.m_7731_(sideRoot, VietnamDelightModBlocks.BANANA_ROOT.get().m_49966_()
                        .m_61124_(BananaRootBlock.BLOCKSTATE, 0), 2);
                if (random.m_188499_()) {
                    BlockPos suckerPos = sideRoot.m_7494_();
                    int suckerState = random.m_188503_(3);
                    BlockState sucker = VietnamDelightModBlocks.BANANA_SUCKER.get().m_49966_()
                            .m_61124_(BananaSuckerBlock.BLOCKSTATE, suckerState);
                    level.m_7731_(suckerPos, sucker, 2);
                }
            }
        }

        // The block under the stem is replaced after the side roots with the centre root, state 1.
        level.m_7731_(ground, VietnamDelightModBlocks.BANANA_ROOT.get().m_49966_()
                .m_61124_(BananaRootBlock.BLOCKSTATE, 1), 2);

        // With height 5 the states run 0, 2, 4, 4, 6; the top test comes first, but height is at
        // least 4, so index 1 always gets 2.
        for (int i = 0; i < height; i++) {
            // Top segment, second segment, upper middle segments and base each use their own stem state
            int state = (i == height - 1) ? 6 : (i == 1) ? 2 : (i >= 2) ? 4 : 0;
            BlockPos stemPos = pos.m_6630_(i);
            BlockState stem = VietnamDelightModBlocks.BANANA_PSEUDOSTEM.get().m_49966_()
                    .m_61124_(BananaPseudostemBlock.BLOCKSTATE, state);
            level.m_7731_(stemPos, stem, 2);
        }

        BlockPos top = pos.m_6630_(height);
        level.m_7731_(top, VietnamDelightModBlocks.BANANA_FROND.get().m_49966_(), 2);

        // Wall fronds hang off the top stem segment, each facing away from the stem; sides that
        // are not air are skipped, so the bundle appears only if specialDir is free.
        BlockPos frondBase = pos.m_6630_(height - 1);
        Direction specialDir = Direction.Plane.HORIZONTAL.m_235690_(random);

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos side = frondBase.m_121945_(dir);
            if (level.m_8055_(side).m_60795_()) {
                BlockState wallFrond = VietnamDelightModBlocks.WALL_BANANA_FROND.get().m_49966_()
                        .m_61124_(WallBananaFrondBlock.FACING, dir);

                if (dir == specialDir) {
                    wallFrond = wallFrond.m_61124_(WallBananaFrondBlock.BLOCKSTATE, 4);
                    level.m_7731_(side, wallFrond, 2);

                    BlockPos bundlePos = side.m_7495_();
                    // A roll of 0 to 59 (60%) gives a bundle crop of stage 1 to 4, 60 to 79 (20%)
                    // a green bundle, and 80 to 99 (20%) BANANA_BUNDLE.
                    int roll = random.m_188503_(100);
                    BlockState bundle;
                    if (roll < 60) {
                        int cropState = 1 + random.m_188503_(4);
                        bundle = VietnamDelightModBlocks.BANANA_BUNDLE_CROP.get().m_49966_()
                                .m_61124_(BananaBundleCropBlock.BLOCKSTATE, cropState);
                    } else if (roll < 80) {
                        bundle = VietnamDelightModBlocks.GREEN_BANANA_BUNDLE.get().m_49966_();
                    } else {
                        bundle = VietnamDelightModBlocks.BANANA_BUNDLE.get().m_49966_();
                    }
                    level.m_7731_(bundlePos, bundle, 2);

                    BlockPos flowerPos = bundlePos.m_7495_();
                    // The flower goes two cells below the special frond with a state from 1 to 5.
                    int flowerState = 1 + random.m_188503_(5);
                    BlockState flower = VietnamDelightModBlocks.BANANA_FLOWER.get().m_49966_()
                            .m_61124_(BananaFlowerBlock.BLOCKSTATE, flowerState);
                    level.m_7731_(flowerPos, flower, 2);
                } else {
                    level.m_7731_(side, wallFrond, 2);
                }
            }
        }

        // Success is reported once the checks pass, even if no side root or frond had room.
        return true;
    }
}

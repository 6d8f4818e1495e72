/*
 * Validates a spot for a bougainvillea tree and hands the building to
 * BougainvilleaTreeGrower.grow, whose result becomes the placement result.
 */
package net.lansaza.vietnamdelight.world.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class BougainvilleaTreeFeature extends Feature<NoneFeatureConfiguration> {

    public BougainvilleaTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * The no-argument form passes NoneFeatureConfiguration.f_67815_ to the codec constructor.
     */
    public BougainvilleaTreeFeature() {
        this(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        BlockPos below = origin.m_7495_();
        BlockState belowState = level.m_8055_(below);
        // The block under the origin must carry one of two block tags, otherwise nothing is
        // placed.
        if (!(belowState.m_204336_(BlockTags.f_144274_) || belowState.m_204336_(BlockTags.f_13029_))) {
            return false;
        }

        BlockState originState = level.m_8055_(origin);
        // The origin itself must be air or report m_247087_ true.
        if (!originState.m_60795_() && !originState.m_247087_()) {
            return false;
        }

        // Returns whatever grow reports; this class writes no blocks itself.
        return BougainvilleaTreeGrower.grow(level, origin, random);
    }
}

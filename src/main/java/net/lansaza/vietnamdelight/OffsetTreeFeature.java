/*
 * Places a feature by delegating to Feature.f_65760_. It rebuilds the placement context from the
 * incoming one, passes the origin through m_7918_(0, 0, 0) and attaches no configured feature,
 * then returns the delegate's result as its own.
 */
package net.lansaza.vietnamdelight;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class OffsetTreeFeature extends Feature<TreeConfiguration> {
    public OffsetTreeFeature() {
        // Uses TreeConfiguration.f_68184_ as the codec, so configurations for this feature are
        // read in the same form the delegate accepts.
        super(TreeConfiguration.f_68184_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
        BlockPos origin = context.m_159777_();
        BlockPos offsetPos = origin.m_7918_(0, 0, 0);

        // Delegate to the vanilla tree feature with the shifted origin
        return Feature.f_65760_.m_142674_(new FeaturePlaceContext<>(
                Optional.empty(),  // configuredFeature
                context.m_159774_(),  // level
                context.m_159775_(),  // chunkGenerator
                context.m_225041_(),  // random
                offsetPos,  // new origin
                context.m_159778_()  // config
        ));
    }
}

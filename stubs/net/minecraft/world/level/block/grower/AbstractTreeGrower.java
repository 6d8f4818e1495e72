// Stand-in for net.minecraft.world.level.block.grower.AbstractTreeGrower (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.grower;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower {
    @Nullable protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean flowers); // getConfiguredFeature

    public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) { // growTree
        ResourceKey<ConfiguredFeature<?, ?>> key = m_213888_(random, hasFlowers(level, pos));
        if (key == null) return false;
        Holder<ConfiguredFeature<?, ?>> holder = level.m_9598_().m_175515_(Registries.f_256911_).m_203636_(key).orElse(null);
        // After this lookup Forge posts an event that can swap or deny the feature, and a success
        // that leaves the fluid block in place sends clients a block update. This stub does
        // neither.
        if (holder == null) return false;
        BlockState replaced = level.m_6425_(pos).m_76188_();
        level.m_7731_(pos, replaced, 4); // the sapling goes first
        if (holder.m_203334_().m_224953_(level, generator, random, pos)) return true;
        level.m_7731_(pos, state, 4); // and comes back when nothing grew
        return false;
    }
    private static boolean hasFlowers(LevelAccessor level, BlockPos pos) {
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-2, -1, -2), pos.m_7918_(2, 1, 2)))
            if (level.m_8055_(p).m_204336_(BlockTags.f_13041_)) return true;
        return false;
    }
}

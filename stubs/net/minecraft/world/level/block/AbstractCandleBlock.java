// Stand-in for net.minecraft.world.level.block.AbstractCandleBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;

/**
 * Directional crystal block: FACING picks one of six boxes built from height and offset, and it
 * stays only while the block behind it has a sturdy face.
 */
public abstract class AbstractCandleBlock extends Block {
    public static final BooleanProperty f_151895_ = BlockStateProperties.f_61443_; // LIT

    protected AbstractCandleBlock(BlockBehaviour.Properties p) { super(p); }

    protected abstract Iterable<Vec3> m_142199_(BlockState state); // getParticleOffsets
    protected boolean m_142595_(BlockState state) { return !state.m_61143_(f_151895_); } // canBeLit
    /**
     * Unlike the game, which also spawns smoke at each flame, plays the extinguish sound and
     * raises a block-change game event, this stub only writes LIT false with flags 11.
     */
    public static void m_151899_(@Nullable Player player, BlockState state, LevelAccessor level, BlockPos pos) { level.m_7731_(pos, state.m_61124_(f_151895_, false), 11); } // extinguish
}

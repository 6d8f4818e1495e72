// Stand-in for net.minecraft.world.level.block.FallingBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block implements Fallable {
    public FallingBlock(BlockBehaviour.Properties p) { super(p); }

    @Override public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) { level.m_186460_(pos, this, m_7198_()); }
    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) {
        level.m_186460_(pos, this, m_7198_());
        return super.m_7417_(state, dir, n, level, pos, nPos);
    }
    @Override public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (m_53241_(level.m_8055_(pos.m_7495_())) && pos.m_123342_() >= level.m_141937_()) m_6788_(FallingBlockEntity.m_201971_(level, pos, state));
    }
    protected void m_6788_(FallingBlockEntity entity) {} // falling
    protected int m_7198_() { return 2; } // getDelayAfterPlace
    public static boolean m_53241_(BlockState s) { return s.m_60795_() || s.m_60713_(Blocks.f_50083_) || !s.m_60819_().m_76178_() || s.m_247087_(); } // isFree
}

// Stand-in for net.minecraft.world.level.block.CampfireBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class CampfireBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty f_51227_ = BlockStateProperties.f_61443_; // LIT
    public static final BooleanProperty f_51228_ = BooleanProperty.m_61465_("signal_fire"); // SIGNAL_FIRE
    public static final BooleanProperty f_51229_ = BlockStateProperties.f_61362_; // WATERLOGGED
    public static final DirectionProperty f_51230_ = BlockStateProperties.f_61374_; // FACING

    /**
     * The particle flag and fire damage are ignored here.
     */
    public CampfireBlock(boolean spawnParticles, int fireDamage, BlockBehaviour.Properties p) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_51227_, true).m_61124_(f_51228_, false).m_61124_(f_51229_, false).m_61124_(f_51230_, Direction.NORTH));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_51227_, f_51228_, f_51229_, f_51230_); }
    /**
     * Checks for a campfire by class, where the game checks the campfires tag.
     */
    public static boolean m_51321_(BlockState s) { // canLight: an unlit, dry campfire
        return s.m_60734_() instanceof CampfireBlock && !s.m_61143_(f_51229_) && !s.m_61143_(f_51227_);
    }
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new CampfireBlockEntity(pos, state); }
}

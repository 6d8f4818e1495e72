// Stand-in for net.minecraft.world.level.block.CandleBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public class CandleBlock extends AbstractCandleBlock implements SimpleWaterloggedBlock {
    public static final IntegerProperty f_152790_ = IntegerProperty.m_61631_("candles", 1, 4); // CANDLES
    public static final BooleanProperty f_152791_ = AbstractCandleBlock.f_151895_; // LIT
    public static final BooleanProperty f_152792_ = BlockStateProperties.f_61362_; // WATERLOGGED

    public CandleBlock(BlockBehaviour.Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_152790_, 1).m_61124_(f_152791_, false).m_61124_(f_152792_, false)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_152790_, f_152791_, f_152792_); }
    /**
     * Gives one centre point for any candle count, while the game places one offset per candle
     * according to the count.
     */
    @Override protected Iterable<Vec3> m_142199_(BlockState state) { return List.of(new Vec3(0.5, 0.5, 0.5)); }
    @Override protected boolean m_142595_(BlockState state) { return !state.m_61143_(f_152792_) && super.m_142595_(state); }
    public static boolean m_152845_(BlockState s) { // canLight: an unlit, dry member of #minecraft:candles
        return s.m_204336_(BlockTags.f_144265_) && s.m_61138_(f_152791_) && s.m_61138_(f_152792_) && !s.m_61143_(f_152791_) && !s.m_61143_(f_152792_);
    }
    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_152792_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }
}

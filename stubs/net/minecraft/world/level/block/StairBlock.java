// Stand-in for net.minecraft.world.level.block.StairBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class StairBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_; // FACING
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.f_61402_; // HALF
    public static final EnumProperty<StairsShape> f_56843_ = EnumProperty.m_61587_("shape", StairsShape.class); // SHAPE
    public static final BooleanProperty f_56844_ = BlockStateProperties.f_61362_; // WATERLOGGED
    private final Supplier<BlockState> stateSupplier;

    public StairBlock(Supplier<BlockState> base, BlockBehaviour.Properties p) {
        super(p);
        stateSupplier = base;
        m_49959_(m_49966_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM).m_61124_(f_56843_, StairsShape.STRAIGHT).m_61124_(f_56844_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_56841_, f_56842_, f_56843_, f_56844_); }
    @Override public float m_7325_() { return stateSupplier.get().m_60734_().m_7325_(); } // the base block's
    /**
     * SHAPE stays STRAIGHT here. Minecraft turns it into inner and outer corners from neighbouring
     * stairs, both on placement and in updateShape, and gives stairs stepped shapes rather than
     * this full cube.
     */
    @Override public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        Direction face = ctx.m_43719_();
        boolean top = face != Direction.UP && (face == Direction.DOWN || ctx.m_43720_().f_82480_ - pos.m_123342_() > 0.5);
        return m_49966_().m_61124_(f_56841_, ctx.m_8125_()).m_61124_(f_56842_, top ? Half.TOP : Half.BOTTOM)
                .m_61124_(f_56844_, ctx.m_43725_().m_6425_(pos).m_76152_() == Fluids.f_76193_);
    }
    @Override public BlockState m_6843_(BlockState state, Rotation r) { return state.m_61124_(f_56841_, r.m_55954_(state.m_61143_(f_56841_))); }
    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_56844_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }
}

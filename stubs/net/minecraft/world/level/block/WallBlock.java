// Stand-in for net.minecraft.world.level.block.WallBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Sides never connect here, since this class overrides neither placement nor updateShape, and the
 * shape stays a full cube. Minecraft links sides to neighbours and uses post and side shapes.
 */
public class WallBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty f_57949_ = BlockStateProperties.f_61366_; // UP
    public static final EnumProperty<WallSide> f_57950_ = EnumProperty.m_61587_("east", WallSide.class); // EAST_WALL
    public static final EnumProperty<WallSide> f_57951_ = EnumProperty.m_61587_("north", WallSide.class); // NORTH_WALL
    public static final EnumProperty<WallSide> f_57952_ = EnumProperty.m_61587_("south", WallSide.class); // SOUTH_WALL
    public static final EnumProperty<WallSide> f_57953_ = EnumProperty.m_61587_("west", WallSide.class); // WEST_WALL
    public static final BooleanProperty f_57954_ = BlockStateProperties.f_61362_; // WATERLOGGED

    public WallBlock(BlockBehaviour.Properties p) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_57949_, true).m_61124_(f_57951_, WallSide.NONE).m_61124_(f_57950_, WallSide.NONE)
                .m_61124_(f_57952_, WallSide.NONE).m_61124_(f_57953_, WallSide.NONE).m_61124_(f_57954_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_57949_, f_57951_, f_57950_, f_57953_, f_57952_, f_57954_); }
    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_57954_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }
}

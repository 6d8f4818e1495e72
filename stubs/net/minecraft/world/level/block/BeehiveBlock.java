// Stand-in for net.minecraft.world.level.block.BeehiveBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BeehiveBlock extends BaseEntityBlock {
    public static final DirectionProperty f_49563_ = HorizontalDirectionalBlock.f_54117_; // FACING
    public static final IntegerProperty f_49564_ = IntegerProperty.m_61631_("honey_level", 0, 5); // HONEY_LEVEL

    public BeehiveBlock(BlockBehaviour.Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_49564_, 0).m_61124_(f_49563_, Direction.NORTH)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_49564_, f_49563_); }
    /**
     * No ticker is supplied for the hive entity made here, so it falls back to the interface's
     * null ticker, unlike Minecraft, where BeehiveBlock gives the server a ticker for the hive.
     */
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new BeehiveBlockEntity(pos, state); }
    @Override public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_().m_61124_(f_49563_, ctx.m_8125_().m_122424_()); }
}

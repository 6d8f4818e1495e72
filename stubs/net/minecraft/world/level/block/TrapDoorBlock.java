// Stand-in for net.minecraft.world.level.block.TrapDoorBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;

public class TrapDoorBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty f_57514_ = BlockStateProperties.f_61446_; // OPEN
    public static final EnumProperty<Half> f_57515_ = BlockStateProperties.f_61402_; // HALF
    public static final BooleanProperty f_57516_ = BlockStateProperties.f_61448_; // POWERED
    public static final BooleanProperty f_57517_ = BlockStateProperties.f_61362_; // WATERLOGGED

    public TrapDoorBlock(BlockBehaviour.Properties p, BlockSetType type) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_57514_, false).m_61124_(f_57515_, Half.BOTTOM).m_61124_(f_57516_, false).m_61124_(f_57517_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_, f_57514_, f_57515_, f_57516_, f_57517_); }
    /**
     * Only facing is set here, opposite the player's. Minecraft also faces a clicked side, picks
     * the half from the click height, and sets powered and waterlogged.
     */
    @Override public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_()); }
}

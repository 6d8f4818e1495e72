// Stand-in for net.minecraft.world.level.block.FenceGateBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

public class FenceGateBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty f_53341_ = BlockStateProperties.f_61446_; // OPEN
    public static final BooleanProperty f_53342_ = BlockStateProperties.f_61448_; // POWERED
    public static final BooleanProperty f_53343_ = BooleanProperty.m_61465_("in_wall"); // IN_WALL

    public FenceGateBlock(BlockBehaviour.Properties p, WoodType type) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_53341_, false).m_61124_(f_53342_, false).m_61124_(f_53343_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_, f_53341_, f_53342_, f_53343_); }
    /**
     * This stub ignores WoodType and sets only the facing on placement; Minecraft also sets open,
     * powered and in_wall from redstone and neighbouring walls.
     */
    @Override public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_().m_61124_(f_54117_, ctx.m_8125_()); }
}

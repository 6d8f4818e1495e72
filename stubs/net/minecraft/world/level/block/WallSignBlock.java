// Stand-in for net.minecraft.world.level.block.WallSignBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Unlike Minecraft's, this wall sign neither faces away from its wall on placement nor needs that
 * wall.
 */
public class WallSignBlock extends SignBlock {
    public static final DirectionProperty f_58064_ = HorizontalDirectionalBlock.f_54117_; // FACING

    public WallSignBlock(BlockBehaviour.Properties p, WoodType type) {
        super(p, type);
        m_49959_(m_49966_().m_61124_(f_58064_, Direction.NORTH).m_61124_(f_56268_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_58064_, f_56268_); }
}

// Stand-in for net.minecraft.world.level.block.VineBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Unlike Minecraft's VineBlock, there is no survival, spreading or placement logic here; only the
 * five flags and their defaults are kept.
 */
public class VineBlock extends Block {
    public static final BooleanProperty f_57833_ = BlockStateProperties.f_61366_; // UP
    public static final BooleanProperty f_57834_ = BlockStateProperties.f_61368_; // NORTH
    public static final BooleanProperty f_57835_ = BlockStateProperties.f_61369_; // EAST
    public static final BooleanProperty f_57836_ = BlockStateProperties.f_61370_; // SOUTH
    public static final BooleanProperty f_57837_ = BlockStateProperties.f_61371_; // WEST

    public VineBlock(BlockBehaviour.Properties p) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_57833_, false).m_61124_(f_57834_, false).m_61124_(f_57835_, false).m_61124_(f_57836_, false).m_61124_(f_57837_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_57833_, f_57834_, f_57835_, f_57836_, f_57837_); }
}

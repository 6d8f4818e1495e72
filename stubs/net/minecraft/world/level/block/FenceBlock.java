// Stand-in for net.minecraft.world.level.block.FenceBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * No fluid override for waterlogged states, unlike Minecraft, which reports still water.
 */
public class FenceBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty f_52309_ = BlockStateProperties.f_61368_; // NORTH
    public static final BooleanProperty f_52310_ = BlockStateProperties.f_61369_; // EAST
    public static final BooleanProperty f_52311_ = BlockStateProperties.f_61370_; // SOUTH
    public static final BooleanProperty f_52312_ = BlockStateProperties.f_61371_; // WEST
    public static final BooleanProperty f_52313_ = BlockStateProperties.f_61362_; // WATERLOGGED

    public FenceBlock(BlockBehaviour.Properties p) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_52309_, false).m_61124_(f_52310_, false).m_61124_(f_52311_, false).m_61124_(f_52312_, false).m_61124_(f_52313_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52309_, f_52310_, f_52312_, f_52311_, f_52313_); }
}

// Stand-in for net.minecraft.world.level.block.WallTorchBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class WallTorchBlock extends TorchBlock {
    public static final DirectionProperty f_58119_ = HorizontalDirectionalBlock.f_54117_; // FACING

    /**
     * This stub's TorchBlock drops flame; Minecraft's TorchBlock keeps it for particles.
     */
    public WallTorchBlock(BlockBehaviour.Properties p, ParticleOptions flame) { super(p, flame); m_49959_(m_49966_().m_61124_(f_58119_, Direction.NORTH)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_58119_); }
}

// Stand-in for net.minecraft.world.level.block.StandingSignBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Unlike Minecraft, there is no placement override here, so ROTATION is not set from the placer's
 * facing.
 */
public class StandingSignBlock extends SignBlock {
    public static final IntegerProperty f_56987_ = BlockStateProperties.f_61390_; // ROTATION

    public StandingSignBlock(BlockBehaviour.Properties p, WoodType type) {
        super(p, type);
        m_49959_(m_49966_().m_61124_(f_56987_, 0).m_61124_(f_56268_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_56987_, f_56268_); }
}

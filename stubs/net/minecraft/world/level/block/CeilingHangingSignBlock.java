// Stand-in for net.minecraft.world.level.block.CeilingHangingSignBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

public class CeilingHangingSignBlock extends SignBlock {
    public static final IntegerProperty f_243709_ = BlockStateProperties.f_61390_; // ROTATION
    public static final BooleanProperty f_243959_ = BooleanProperty.m_61465_("attached"); // ATTACHED

    public CeilingHangingSignBlock(BlockBehaviour.Properties p, WoodType type) {
        super(p, type);
        m_49959_(m_49966_().m_61124_(f_243709_, 0).m_61124_(f_243959_, false).m_61124_(f_56268_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_243709_, f_243959_, f_56268_); }
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new HangingSignBlockEntity(pos, state); }
}

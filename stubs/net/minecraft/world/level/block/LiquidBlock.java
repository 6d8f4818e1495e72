// Stand-in for net.minecraft.world.level.block.LiquidBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LiquidBlock extends Block {
    public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_; // LEVEL
    protected final FlowingFluid f_54689_; // fluid

    public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties p) { super(p); f_54689_ = fluid; m_49959_(m_49966_().m_61124_(f_54688_, 0)); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54688_); }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83040_(); }
    /**
     * False for every fluid here; Minecraft lets skylight pass through every liquid except lava.
     */
    @Override public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return false; }
    @Override public FluidState m_5888_(BlockState state) { // level 0 is the source, 1-7 flowing, 8+ falling
        int l = state.m_61143_(f_54688_);
        return l == 0 ? f_54689_.m_76068_(false) : l < 8 ? f_54689_.m_75953_(8 - l, false) : f_54689_.m_75953_(8, true);
    }
}

// Stand-in for net.minecraft.world.level.block.WaterlilyBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Boats are not broken on contact here, unlike the game.
 */
public class WaterlilyBlock extends BushBlock {
    private static final VoxelShape AABB = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 1.5, 15.0);

    public WaterlilyBlock(BlockBehaviour.Properties p) { super(p); }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return AABB; }
    @Override protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { // water (or ice) with air above
        return (level.m_6425_(pos).m_76152_() == Fluids.f_76193_ || state.m_60734_() instanceof IceBlock) && level.m_6425_(pos.m_7494_()).m_76152_() == Fluids.f_76191_;
    }
}

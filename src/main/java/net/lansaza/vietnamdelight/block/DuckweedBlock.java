/*
 * A floating plant built on WaterlilyBlock, with a fixed box 1.5 units tall over the full
 * footprint and Forge flammability and plant-type answers. Its survival test m_6266_ reads two
 * fluid states: the one at the given position, and the one directly above it. It passes when the
 * lower spot holds Fluids.f_76193_ (or the given state's block is an IceBlock) and the upper spot
 * holds Fluids.f_76191_.
 */
package net.lansaza.vietnamdelight.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.PlantType;

public class DuckweedBlock extends WaterlilyBlock {
    public DuckweedBlock() {
        // PushReaction.DESTROY and OffsetType.NONE are set here, so the block sits unshifted in
        // its cell.
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60918_(SoundType.f_56741_)
                .m_60966_()
                .m_60910_()
                .m_222979_(BlockBehaviour.OffsetType.NONE)
                .m_278166_(PushReaction.DESTROY));
    }

    @Override
    public VoxelShape m_5940_(
            BlockState state,
            BlockGetter world,
            BlockPos pos,
            CollisionContext context
    ) {
        // Builds a new box on each call, 1.5 units high in the same 0 to 16 scale as the
        // footprint, rather than reusing a cached constant.
        return m_49796_(0, 0, 0, 16, 1.5, 16);
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 100;
    }

    @Override
    public PlantType getPlantType(BlockGetter world, BlockPos pos) {
        // Lets Forge treat the block as PlantType.WATER for its plant checks.
        return PlantType.WATER;
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // fluidstate is read at pos itself and fluidstate1 at the position one above.
        FluidState fluidstate = level.m_6425_(pos);
        FluidState fluidstate1 = level.m_6425_(pos.m_7494_());
        // The ice case tests the block of the given state, not a fluid, so an IceBlock state
        // passes the first half with no fluid at pos; the second half still needs Fluids.f_76191_
        // above.
        return (
                fluidstate.m_76152_() == Fluids.f_76193_
                        || state.m_60734_() instanceof IceBlock
        ) && fluidstate1.m_76152_() == Fluids.f_76191_;
    }
}

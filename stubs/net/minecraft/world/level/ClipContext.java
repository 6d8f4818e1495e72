// Stand-in for net.minecraft.world.level.ClipContext (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    private final Vec3 from, to;
    private final Block block;
    private final Fluid fluid;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from; this.to = to; this.block = block; this.fluid = fluid;
    }

    public Vec3 m_45702_() { return from; } // getFrom
    public Vec3 m_45693_() { return to; } // getTo

    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) { // getBlockShape
        // The entity passed to the constructor is ignored and an empty collision context is always
        // used; the game builds one from the entity when given.
        CollisionContext c = CollisionContext.m_82749_();
        return switch (block) {
            case COLLIDER -> state.m_60742_(level, pos, c);
            case OUTLINE -> state.m_60651_(level, pos, c);
            case VISUAL -> state.m_60771_(level, pos, c);
        };
    }

    public VoxelShape m_45698_(FluidState state, BlockGetter level, BlockPos pos) { // getFluidShape
        boolean pick = switch (fluid) {
            case NONE -> false;
            case SOURCE_ONLY -> state.m_76170_();
            case ANY -> !state.m_76178_();
            case WATER -> state.m_205070_(FluidTags.f_13131_);
        };
        return pick ? Shapes.m_83048_(0, 0, 0, 1, state.m_76155_(level, pos), 1) : Shapes.m_83040_();
    }

    public enum Block { COLLIDER, OUTLINE, VISUAL }

    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
}

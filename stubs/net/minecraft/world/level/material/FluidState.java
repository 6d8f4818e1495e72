// Stand-in for net.minecraft.world.level.material.FluidState (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.material;

import com.google.common.collect.ImmutableMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryManager;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Fluid m_76152_() { return f_61112_; } // getType
    public boolean m_76178_() { return f_61112_ == Fluids.f_76191_; } // isEmpty
    public boolean m_76170_() { return f_61112_.m_7444_(this); } // isSource
    public int m_76186_() { return f_61112_.m_7430_(this); } // getAmount
    public float m_76182_() { return m_76186_() / 9.0F; } // getOwnHeight
    public BlockState m_76188_() { return f_61112_.m_5804_(this); } // createLegacyBlock
    public boolean m_192917_(Fluid fluid) { return f_61112_ == fluid; } // is
    public boolean m_205070_(TagKey<Fluid> tag) { return RegistryManager.ACTIVE.getRegistry(Registries.f_256808_).isIn(tag, f_61112_); } // is(tag)

    public float m_76155_(BlockGetter level, BlockPos pos) { // getHeight: full when the same fluid is above
        return f_61112_.m_6212_(level.m_6425_(pos.m_7494_()).m_76152_()) ? 1.0F : m_76182_();
    }

    /** getFlow: towards the horizontal neighbours holding less of this fluid (or none, over a drop). */
    public Vec3 m_76179_(BlockGetter level, BlockPos pos) {
        if (m_76178_()) return Vec3.f_82478_;
        double x = 0, z = 0;
        float own = m_76182_();
        for (Direction d : Direction.Plane.HORIZONTAL) {
            BlockPos n = pos.m_121945_(d);
            FluidState f = level.m_6425_(n);
            float h;
            if (f.m_76152_().m_6212_(f_61112_)) h = f.m_76182_();
            else if (f.m_76178_() && !level.m_8055_(n).m_280555_()) h = level.m_6425_(n.m_7495_()).m_76152_().m_6212_(f_61112_) ? own - 0.8888889F : 0;
            else continue;
            float diff = own - h;
            x += d.m_122429_() * diff;
            z += d.m_122431_() * diff;
        }
        // The real flow also adds a strong downward component for falling fluid next to a solid
        // face; this one always stays horizontal.
        return new Vec3(x, 0, z).m_82541_();
    }
}

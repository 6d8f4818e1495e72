// Stand-in for net.minecraft.world.level.block.FlowerBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerBlock extends BushBlock {
    private static final VoxelShape SHAPE = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 10.0, 11.0);
    private final Supplier<MobEffect> effect;
    private final int duration;

    public FlowerBlock(Supplier<MobEffect> effect, int duration, BlockBehaviour.Properties p) { super(p); this.effect = effect; this.duration = duration; }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        Vec3 o = state.m_60824_(level, pos);
        return SHAPE.m_83216_(o.f_82479_, o.f_82480_, o.f_82481_);
    }
    public int m_53522_() { return effect.get().m_8093_() ? duration : duration * 20; } // getEffectDuration
}

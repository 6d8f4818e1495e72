/*
 * A plant block built on FlowerBlock that can stand only on one of six listed ground blocks, slows
 * entities inside it, burns readily and drops one to three LIME items. Placement and survival both
 * go through m_7898_ to m_6266_, so the ground list controls both. When m_6807_ runs with
 * world.f_46443_ false, it hands the position and tickRate's value to m_186460_. m_213897_ then
 * replaces a Blocks.f_50440_ block directly below with Blocks.f_50546_.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;
import java.util.Random;

import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WildLimeTreeBlock extends FlowerBlock {
    public WildLimeTreeBlock() {
        // The 100 passed here is the same value m_53522_ returns. The XZ offset type set here is
        // what m_5940_ relies on when it shifts its shape.
        super(() -> MobEffects.f_19596_, 100,
                BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_154666_).m_60966_().m_60910_().m_60977_().m_222979_(BlockBehaviour.OffsetType.XZ).m_278166_(PushReaction.DESTROY));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The shape is the union of a full-width box from height 5 to 16 and a 4-wide central
        // column from 0 to 11, on a 0–16 grid. It is moved by this position's offset vector so
        // that it lines up with the offset model.
        Vec3 vec3d = state.m_60824_(world, pos);
        return Shapes.m_83110_(m_49796_(0, 5, 0, 16, 16, 16), m_49796_(6, 0, 6, 10, 11, 10)).m_83216_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_);
    }

    @Override
    public int m_53522_() {
        return 100;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Fire values ignore state, position and face: always 100 for flammability and 60 for
        // spread speed.
        return 100;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 60;
    }

    @Override
    public boolean m_6266_(BlockState groundState, BlockGetter world, BlockPos pos) {
        // Ground is accepted only on an exact match with one of these six blocks. No tags are
        // consulted, and the world and pos arguments are not read.
        return groundState.m_60713_(Blocks.f_50440_)
                || groundState.m_60713_(Blocks.f_50493_)
                || groundState.m_60713_(Blocks.f_50546_)
                || groundState.m_60713_(Blocks.f_50599_)
                || groundState.m_60713_(Blocks.f_152549_)
                || groundState.m_60713_(Blocks.f_50093_);
    }


    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // Looks at the block directly below and passes it, with its position, to m_6266_, so only
        // the ground block decides survival.
        BlockState ground = world.m_8055_(pos.m_7495_());
        return m_6266_(ground, world, pos.m_7495_());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelReader level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // Returning null rather than a state when the ground check fails refuses the placement;
        // otherwise the default state is used as is.
        if (!m_7898_(this.m_49966_(), level, pos)) {
            return null;
        }

        return this.m_49966_();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Any entity inside the block gets the factor vector 0.8 on both horizontal axes and 0.75
        // vertically.
        entity.m_7601_(state, new Vec3(0.8D, (double) 0.75F, 0.8D));
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // A new Random is made on each call and the loot builder is not used. nextInt(3) yields 0
        // to 2, so count ranges from 1 to 3; a draw of 0 gives a single lime.
        Random rand = new Random();
        int count = 1 + rand.nextInt(3);
        return List.of(new ItemStack(VietnamDelightModItems.LIME.get(), count));
    }

    public int tickRate(LevelReader world) {
        // Constant delay handed to m_186460_ by m_6807_; the level argument is not read.
        return 10;
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // The request is made only when world.f_46443_ is false, once per m_6807_ call. m_213897_
        // does not request another.
        if (!world.f_46443_) {
            world.m_186460_(pos, this, this.tickRate(world));
        }
        super.m_6807_(state, world, pos, oldState, isMoving);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);
        // Only a Blocks.f_50440_ block directly below is changed, to Blocks.f_50546_'s default
        // state with flag 3. The other five accepted grounds stay untouched.
        if (belowState.m_60713_(Blocks.f_50440_)) {
            world.m_7731_(belowPos, Blocks.f_50546_.m_49966_(), 3);
        }
    }

}

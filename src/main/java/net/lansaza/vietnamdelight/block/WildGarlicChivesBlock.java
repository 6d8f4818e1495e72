/*
 * Defines a small ground plant that stands only on one of six listed blocks, is shifted sideways
 * per position, and drops one or two garlic chives from a fresh random count instead of a loot
 * table. On placement m_6807_ hands tickRate's 10 to m_186460_ unless f_46443_ is true. m_213897_
 * swaps a f_50440_ block underneath for the default state of f_50546_. Both blocks are in
 * m_6266_'s list, so the plant still passes m_7898_ after that swap.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WildGarlicChivesBlock extends FlowerBlock {

    public WildGarlicChivesBlock() {
        // OffsetType.XZ gives each position its own horizontal shift, which m_5940_ applies to its
        // box; the 100 matches m_53522_.
        super(() -> MobEffects.f_19596_,
                100,BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283915_)
                        .m_60918_(SoundType.f_56740_)
                        .m_60966_()
                        .m_60910_()
                        .m_60977_()
                        .m_222979_(BlockBehaviour.OffsetType.XZ)
                        .m_278166_(PushReaction.DESTROY));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world,
                               BlockPos pos, CollisionContext context) {
        // The box spans 2 to 14 on x and z and 0 to 14 on y, then moves by the state's offset
        // vector so the outline stays on the shifted plant.
        Vec3 vec3 = state.m_60824_(world, pos);
        return m_49796_(2, 0, 2, 14, 14, 14).m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }
    @Override
    public int m_53522_() {
        return 100;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) { return 100; }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) { return 60; }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // The clone stack is always WILD_GARLIC_CHIVES, while breaking yields GARLIC_CHIVES
        // through m_49635_.
        return new ItemStack(VietnamDelightModItems.WILD_GARLIC_CHIVES.get());
    }

    public boolean m_6266_(BlockState state, BlockGetter world, BlockPos pos) {
        // Only the state is tested, and world and pos go unused; a match with any of the six
        // listed blocks counts as valid ground.
        return state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) ||
                state.m_60713_(Blocks.f_50546_) || state.m_60713_(Blocks.f_50599_) ||
                state.m_60713_(Blocks.f_152549_) || state.m_60713_(Blocks.f_50093_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // Ground is the block at pos.m_7495_(), the same position m_213897_ rewrites.
        return this.m_6266_(world.m_8055_(pos.m_7495_()), world, pos.m_7495_());
    }

    public int tickRate(LevelReader worldReader) {
        // A fixed delay of 10 that does not depend on the reader passed in.
        return 10;
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos,
                         BlockState oldState, boolean isMoving) {
        // Scheduling is skipped when f_46443_ is true, but super.m_6807_ runs in both cases.
        if (!world.f_46443_)
            world.m_186460_(pos, this, this.tickRate(world));

        super.m_6807_(state, world, pos, oldState, isMoving);
    }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        BlockPos blockpos = pPos.m_7495_();

        // The write uses flag 3. Nothing changes when the block below is anything but f_50440_,
        // and pRandom is unused.
        if (pLevel.m_8055_(blockpos).m_60713_(Blocks.f_50440_))
            pLevel.m_7731_(blockpos, Blocks.f_50546_.m_49966_(), 3);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // A new java.util.Random is made per call, and nextInt(2) gives 0 or 1, so the list holds
        // one GARLIC_CHIVES stack of 1 or 2. The state and builder are ignored, so no loot table
        // is read.
        Random random = new Random();
        int randomCount = 1 + random.nextInt(2);

        ItemStack stack = new ItemStack(VietnamDelightModItems.GARLIC_CHIVES.get(), randomCount);
        return List.of(stack);
    }
}

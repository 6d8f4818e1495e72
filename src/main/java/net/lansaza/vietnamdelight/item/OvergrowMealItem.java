/*
 * Item that, on the server, speeds up growth in a way that depends on the block it is used on.
 * Flowering banyan or tamarind leaves get applyGrowth on the target and on each matching leaf
 * block in a cube around it. Any water hyacinth block spreads random hyacinth variants onto nearby
 * open water. Any other BonemealableBlock gets up to two growth steps. A shared success flag then
 * adds particles and a level event and spends one item; on the client, or on a block matching none
 * of these cases, the use passes.
 */
package net.lansaza.vietnamdelight.item;

import java.util.ArrayList;
import java.util.List;

import net.lansaza.vietnamdelight.block.FloweringBanyanLeavesBlock;
import net.lansaza.vietnamdelight.block.FloweringTamarindLeavesBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class OvergrowMealItem extends Item {
    public OvergrowMealItem() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        ItemStack stack = context.m_43722_();
        BlockState state = level.m_8055_(pos);
        boolean success = false;
        // All growth runs only on a ServerLevel, so on the client this method always ends in PASS.
        if (level instanceof ServerLevel serverLevel) {
            RandomSource random = serverLevel.m_213780_();
            // The branches form one else-if chain, so the leaf and hyacinth blocks are handled
            // here and never reach the generic BonemealableBlock case below, even if they
            // implement it.
            if (state.m_60713_(VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get())) {
                FloweringBanyanLeavesBlock block = (FloweringBanyanLeavesBlock) VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get();
                block.applyGrowth(serverLevel, pos, random, 6, true);
                success = true;
                // The cube from -3 to +3 on each axis holds 7 × 7 × 7 = 343 positions; skipping
                // the target leaves 342 neighbours, so the clicked block grows once, not twice.
                BlockPos.m_121940_(pos.m_7918_(-3, -3, -3), pos.m_7918_(3, 3, 3)).forEach(nearbyPos -> {
                    if (!nearbyPos.equals(pos)) {
                        BlockState nearbyState = serverLevel.m_8055_(nearbyPos);
                        if (nearbyState.m_60713_(VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get())) {
                            block.applyGrowth(serverLevel, nearbyPos, random, 6, true);
                        }
                    }
                });
            } else if (state.m_60713_(VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get())) {
                FloweringTamarindLeavesBlock block = (FloweringTamarindLeavesBlock) VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get();
                block.applyGrowth(serverLevel, pos, random, 6, true);
                success = true;
                // Same pattern with a smaller reach: -2 to +2 gives 5 × 5 × 5 = 125 positions, or
                // 124 once the target is excluded.
                BlockPos.m_121940_(pos.m_7918_(-2, -2, -2), pos.m_7918_(2, 2, 2)).forEach(nearbyPos -> {
                    if (!nearbyPos.equals(pos)) {
                        BlockState nearbyState = serverLevel.m_8055_(nearbyPos);
                        if (nearbyState.m_60713_(VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get())) {
                            block.applyGrowth(serverLevel, nearbyPos, random, 6, true);
                        }
                    }
                });
            } else if (state.m_60713_(VietnamDelightModBlocks.WATER_HYACINTH.get())
                    || state.m_60713_(VietnamDelightModBlocks.WATER_HYACINTH_FLOWER.get())
                    || state.m_60713_(VietnamDelightModBlocks.WATER_HYACINTH_FLOWER_STEM.get())
                    || state.m_60713_(VietnamDelightModBlocks.WATER_HYACINTH_STEM.get())) {
                // Spread random water hyacinth variants onto open water around the target
                int spreadCount = 3 + random.m_188503_(7);
                // One of these four default states is drawn for each placement, so the variant
                // that was clicked has no say in what spreads.
                List<BlockState> plantVariants = new ArrayList<>();
                plantVariants.add(VietnamDelightModBlocks.WATER_HYACINTH.get().m_49966_());
                plantVariants.add(VietnamDelightModBlocks.WATER_HYACINTH_FLOWER.get().m_49966_());
                plantVariants.add(VietnamDelightModBlocks.WATER_HYACINTH_FLOWER_STEM.get().m_49966_());
                plantVariants.add(VietnamDelightModBlocks.WATER_HYACINTH_STEM.get().m_49966_());
                List<BlockPos> validPositions = new ArrayList<>();
                // Candidates are the 5 × 5 square at the target's own height minus its centre, 24
                // positions at most, each kept only if canPlaceWaterHyacinth accepts it.
                for (int x = -2; x <= 2; x++) {
                    for (int z = -2; z <= 2; z++) {
                        if (x != 0 || z != 0) {
                            BlockPos targetPos = pos.m_7918_(x, 0, z);
                            if (canPlaceWaterHyacinth(serverLevel, targetPos)) {
                                validPositions.add(targetPos);
                            }
                        }
                    }
                }
                // Removing each chosen position means no spot is filled twice, and the loop stops
                // early once candidates run out, so fewer than spreadCount plants may appear.
                for (int i = 0; i < spreadCount && !validPositions.isEmpty(); i++) {
                    int randomIndex = random.m_188503_(validPositions.size());
                    BlockPos targetPos = validPositions.remove(randomIndex);
                    BlockState randomPlant = plantVariants.get(random.m_188503_(plantVariants.size()));
                    serverLevel.m_7731_(targetPos, randomPlant, 3);
                }
                // success is set even when no candidate was found, so the item is still spent when
                // nothing was placed.
                success = true;
            } else if (state.m_60734_() instanceof BonemealableBlock growable && growable.m_7370_(level, pos, state, false) && growable.m_214167_(level, random, pos, state)) {
                growable.m_214148_(serverLevel, random, pos, state);
                // The state is read again because the first m_214148_ call may have changed the
                // block; a second step runs only if the same block is still there and m_7370_
                // accepts its new state. m_214167_ is not checked again for this step.
                if (serverLevel.m_8055_(pos).m_60713_(state.m_60734_()) && growable.m_7370_(serverLevel, pos, serverLevel.m_8055_(pos), false)) growable.m_214148_(serverLevel, random, pos, serverLevel.m_8055_(pos));
                success = true;
            }
            if (success) {
                // 20 particles centred on the block's top face: x and z offset by 0.5, y raised by
                // 1.
                serverLevel.m_8767_(ParticleTypes.f_123810_, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, 20, 0.3, 0.4, 0.3, 0.02);
                level.m_46796_(1505, pos, 0);
                // The stack shrinks by one unless the using player's m_150110_().f_35937_ flag is
                // set.
                if (!context.m_43723_().m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    // Requires an empty block above a water source
    private boolean canPlaceWaterHyacinth(ServerLevel level, BlockPos pos) {
        BlockState stateAtPos = level.m_8055_(pos);
        BlockState stateBelow = level.m_8055_(pos.m_7495_());
        return stateAtPos.m_60795_() && stateBelow.m_60819_().m_76152_() == Fluids.f_76193_ && stateBelow.m_60819_().m_76170_();
    }
}

/*
 * A wall-mounted frond block that survives only beside a block whose class is named
 * BananaPseudostemBlock, carrying a horizontal FACING and an integer stage BLOCKSTATE from 0 to 7.
 * Placement and neighbor updates schedule a tick, and each scheduled tick reschedules itself every
 * 20, switching the wet/dry pairs 0/1, 2/3 and 6/7 by isRaining and turning dry stage-0 fronds to
 * 2 unless a stage-2 frond touches them. Random ticks make the same moves with 0.8 chances, and
 * also promote stage 0 to 4 and let a stage-4 frond turn nearby stage-0 fronds into 6 and place a
 * banana bundle crop below. Fronds read each other's stage, so a cluster settles jointly, while
 * the stage alone drives the outline shape, drip particles and drops. Any tick or neighbor update
 * that finds no stem removes the frond.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;
import java.util.Random;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallBananaFrondBlock extends Block {
    /**
     * Stage value shared by every method below; 0, 2, 4 and 6 are the states the dry logic
     * produces, and 1, 3 and 7 are their counterparts while isRaining is true.
     */
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 7);
    /**
     * Reuses the horizontal facing property, so only four values occur; the shape switches treat
     * anything not NORTH, EAST or WEST as SOUTH.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public WallBananaFrondBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_278183_()
                .m_60918_(SoundType.f_154665_)
                .m_60966_()
                .m_60953_(state -> {
                    // Every branch, including the fall-through, yields 0, so the stage never
                    // changes this value.
                    if (state.m_61143_(BLOCKSTATE) == 1) return 0;
                    if (state.m_61143_(BLOCKSTATE) == 2) return 0;
                    if (state.m_61143_(BLOCKSTATE) == 3) return 0;
                    if (state.m_61143_(BLOCKSTATE) == 4) return 0;
                    if (state.m_61143_(BLOCKSTATE) == 5) return 0;
                    if (state.m_61143_(BLOCKSTATE) == 6) return 0;
                    if (state.m_61143_(BLOCKSTATE) == 7) return 0;
                    return 0;
                })
                .m_60910_()
                .m_60955_()
                .m_60924_((state, world, pos) -> false));
        // Only FACING is set here; placement always sets BLOCKSTATE to 0 explicitly, so the
        // starting stage does not rest on this default.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * Returns true for every state and position.
     */
    public boolean m_7420_(BlockState state, BlockGetter getter, BlockPos pos) {
        return true;
    }

    /**
     * Returns 0 regardless of stage or facing.
     */
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 0;
    }

    /**
     * Same shape for every state; the stage-dependent boxes below affect only the outline.
     */
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Picks the outline box from the stage first, then from FACING; box coordinates are in
     * sixteenths of a block.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        int stage = state.m_61143_(BLOCKSTATE);
        // Stages 1 to 7 all produce identical boxes: for NORTH, x runs 2 to 14 and z 2 to 16, so
        // the box touches the north-facing side's far edge at z=16 and leaves a 2-unit margin
        // elsewhere.
        if (stage == 1) {
            VoxelShape stage1Shape;
            switch (state.m_61143_(FACING)) {
                case NORTH:
                    stage1Shape = m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 16.0);
                    break;
                case EAST:
                    stage1Shape = m_49796_(0.0, 0.0, 2.0, 14.0, 16.0, 14.0);
                    break;
                case WEST:
                    stage1Shape = m_49796_(2.0, 0.0, 2.0, 16.0, 16.0, 14.0);
                    break;
                default: // SOUTH
                    stage1Shape = m_49796_(2.0, 0.0, 0.0, 14.0, 16.0, 14.0);
            }
            return stage1Shape;
        }

        if (stage == 2) {
            VoxelShape stage2Shape;
            switch (state.m_61143_(FACING)) {
                case NORTH:
                    stage2Shape = m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 16.0);
                    break;
                case EAST:
                    stage2Shape = m_49796_(0.0, 0.0, 2.0, 14.0, 16.0, 14.0);
                    break;
                case WEST:
                    stage2Shape = m_49796_(2.0, 0.0, 2.0, 16.0, 16.0, 14.0);
                    break;
                default: // SOUTH
                    stage2Shape = m_49796_(2.0, 0.0, 0.0, 14.0, 16.0, 14.0);
            }
            return stage2Shape;
        }
        if (stage == 3) {
            VoxelShape stage3Shape;
            switch (state.m_61143_(FACING)) {
                case NORTH:
                    stage3Shape = m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 16.0);
                    break;
                case EAST:
                    stage3Shape = m_49796_(0.0, 0.0, 2.0, 14.0, 16.0, 14.0);
                    break;
                case WEST:
                    stage3Shape = m_49796_(2.0, 0.0, 2.0, 16.0, 16.0, 14.0);
                    break;
                default: // SOUTH
                    stage3Shape = m_49796_(2.0, 0.0, 0.0, 14.0, 16.0, 14.0);
            }
            return stage3Shape;
        }
        if (stage == 4) {
            VoxelShape stage4Shape;
            switch (state.m_61143_(FACING)) {
                case NORTH:
                    stage4Shape = m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 16.0);
                    break;
                case EAST:
                    stage4Shape = m_49796_(0.0, 0.0, 2.0, 14.0, 16.0, 14.0);
                    break;
                case WEST:
                    stage4Shape = m_49796_(2.0, 0.0, 2.0, 16.0, 16.0, 14.0);
                    break;
                default: // SOUTH
                    stage4Shape = m_49796_(2.0, 0.0, 0.0, 14.0, 16.0, 14.0);
            }
            return stage4Shape;
        }
        if (stage == 5) {
            VoxelShape stage5Shape;
            switch (state.m_61143_(FACING)) {
                case NORTH:
                    stage5Shape = m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 16.0);
                    break;
                case EAST:
                    stage5Shape = m_49796_(0.0, 0.0, 2.0, 14.0, 16.0, 14.0);
                    break;
                case WEST:
                    stage5Shape = m_49796_(2.0, 0.0, 2.0, 16.0, 16.0, 14.0);
                    break;
                default: // SOUTH
                    stage5Shape = m_49796_(2.0, 0.0, 0.0, 14.0, 16.0, 14.0);
            }
            return stage5Shape;
        }
        if (stage == 6) {
            VoxelShape stage6Shape;
            switch (state.m_61143_(FACING)) {
                case NORTH:
                    stage6Shape = m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 16.0);
                    break;
                case EAST:
                    stage6Shape = m_49796_(0.0, 0.0, 2.0, 14.0, 16.0, 14.0);
                    break;
                case WEST:
                    stage6Shape = m_49796_(2.0, 0.0, 2.0, 16.0, 16.0, 14.0);
                    break;
                default: // SOUTH
                    stage6Shape = m_49796_(2.0, 0.0, 0.0, 14.0, 16.0, 14.0);
            }
            return stage6Shape;
        }
        if (stage == 7) {
            VoxelShape stage7Shape;
            switch (state.m_61143_(FACING)) {
                case NORTH:
                    stage7Shape = m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 16.0);
                    break;
                case EAST:
                    stage7Shape = m_49796_(0.0, 0.0, 2.0, 14.0, 16.0, 14.0);
                    break;
                case WEST:
                    stage7Shape = m_49796_(2.0, 0.0, 2.0, 16.0, 16.0, 14.0);
                    break;
                default: // SOUTH
                    stage7Shape = m_49796_(2.0, 0.0, 0.0, 14.0, 16.0, 14.0);
            }
            return stage7Shape;
        }
        // Reached for stage 0 (or any value outside 1 to 7); every facing gives the full 0 to 16
        // cube, so the switch does not change the result.
        VoxelShape defaultShape;
        switch (state.m_61143_(FACING)) {
            case NORTH:
                defaultShape = m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
                break;
            case EAST:
                defaultShape = m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
                break;
            case WEST:
                defaultShape = m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
                break;
            default: // SOUTH
                defaultShape = m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
        }
        return defaultShape;
    }

    /**
     * Support check used by placement, neighbor updates and both tick paths: true as soon as any
     * of the four horizontal neighbors qualifies; above and below are never checked.
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos checkPos = pos.m_121945_(dir);
            BlockState neighbor = level.m_8055_(checkPos);
            // Matches on the simple class name only, so a block class with that name in any
            // package counts, while a subclass with a different name does not.
            if (neighbor.m_60734_().getClass().getSimpleName().equals("BananaPseudostemBlock")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on each neighbor change; an unsupported frond is removed, otherwise a tick is queued
     * one step later so the scheduled-tick loop restarts if it had stopped.
     */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (!this.m_7898_(state, level, pos)) {
            // The second argument true is passed to m_46961_ for removal; the super result is
            // still returned afterwards.
            level.m_46961_(pos, true);
        } else {
            if (level instanceof Level) {
                Level baseLevel = (Level)level;
                // Scheduling needs a Level, so accessors that are not one skip it and rely on the
                // loop already running.
                baseLevel.m_186460_(pos, this, 1);
            }
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Scheduled tick: deterministic stage changes, then reschedules itself with delay 20; an
     * unsupported frond is removed and the loop ends because the return skips rescheduling.
     */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!this.m_7898_(state, level, pos)) {
            level.m_46961_(pos, true);
            return;
        }

        // Read once at entry; later checks compare this original value, so a frond moved from 1 to
        // 0 in this call does not also try the 0-to-2 step until its next tick.
        int currentState = state.m_61143_(BLOCKSTATE);
        boolean isRaining = level.m_46471_();

        // While isRaining, 0, 2 and 6 move to their wet partners 1, 3 and 7; stage 4 and any other
        // value are left alone.
        if (isRaining) {
            if (currentState == 0) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 1), 3);
            } else if (currentState == 2) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 3), 3);
            } else if (currentState == 6) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 7), 3);
            }
        } else {
            if (currentState == 1) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 0), 3);
            } else if (currentState == 3) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 2), 3);
            } else if (currentState == 7) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 6), 3);
            }

            // Only a frond that started this tick at 0 can dry to 2, and only if no frond in the
            // 3x3x3 cube around it is already 2; the cube includes this position, which is 0 and
            // so never blocks itself.
            if (currentState == 0) {
                boolean foundNearby2 = false;
                // Example: fronds A and B side by side both at 0; if A ticks first it becomes 2,
                // then B sees A in its cube and stays 0.
                for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-1, -1, -1), pos.m_7918_(1, 1, 1))) {
                    BlockState nearby = level.m_8055_(checkPos);
                    if (nearby.m_60734_() instanceof WallBananaFrondBlock) {
                        if (nearby.m_61143_(BLOCKSTATE) == 2) {
                            foundNearby2 = true;
                            break;
                        }
                    }
                }
                if (!foundNearby2) {
                    level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 2), 3);
                }
            }
        }

        // Reached on every supported path, keeping the loop alive with a 20 delay.
        level.m_186460_(pos, this, 20);
    }

    /**
     * True for every state, so the random-tick method below runs for all stages.
     */
    public boolean m_6724_(BlockState state) {
        return true;
    }

    /**
     * Random tick: the same wet/dry moves as the scheduled tick but each gated by a 0.8 draw, plus
     * the stage-4 logic; each successful change returns at once so only one change happens per
     * call.
     */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!this.m_7898_(state, level, pos)) {
            level.m_46961_(pos, true);
            return;
        }

        int currentState = state.m_61143_(BLOCKSTATE);
        boolean isRaining = level.m_46471_();

        if (isRaining) {
            // A draw is taken only when the stage matches, thanks to short-circuiting; a stage-0
            // frond that fails the 0.8 draw falls through to the stage-4 check below.
            if (currentState == 0 && random.m_188501_() < 0.8F) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 1), 3);
                return;
            } else if (currentState == 2 && random.m_188501_() < 0.8F) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 3), 3);
                return;
            } else if (currentState == 6 && random.m_188501_() < 0.8F) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 7), 3);
                return;
            }
        } else {
            if (currentState == 1 && random.m_188501_() < 0.8F) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 0), 3);
                return;
            } else if (currentState == 3 && random.m_188501_() < 0.8F) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 2), 3);
                return;
            } else if (currentState == 7 && random.m_188501_() < 0.8F) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 6), 3);
                return;
            } else if (currentState == 0 && random.m_188501_() < 0.8F) {
                boolean foundNearby2 = false;
                for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-1, -1, -1), pos.m_7918_(1, 1, 1))) {
                    BlockState nearby = level.m_8055_(checkPos);
                    if (nearby.m_60734_() instanceof WallBananaFrondBlock) {
                        if (nearby.m_61143_(BLOCKSTATE) == 2) {
                            foundNearby2 = true;
                            break;
                        }
                    }
                }
                if (!foundNearby2) {
                    level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 2), 3);
                    return;
                }
            }
        }

        // Reached by any stage-0 frond whose earlier step did not apply, with a fresh 0.8 draw;
        // example in rain: 0.2 miss on the 0-to-1 step times 0.8 here gives a 0.16 chance to
        // attempt stage 4.
        if (currentState == 0 && random.m_188501_() < 0.8F) {
            boolean foundNearby4 = false;
            // The 5x5x5 cube (125 positions, two blocks each way) must hold no stage-4 frond, so
            // stage-4 fronds keep at least that spacing from those set here.
            for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-2, -2, -2), pos.m_7918_(2, 2, 2))) {
                BlockState nearby = level.m_8055_(checkPos);
                if (nearby.m_60734_() instanceof WallBananaFrondBlock) {
                    if (nearby.m_61143_(BLOCKSTATE) == 4) {
                        foundNearby4 = true;
                        break;
                    }
                }
            }
            if (!foundNearby4) {
                level.m_7731_(pos, state.m_61124_(BLOCKSTATE, 4), 3);
                return;
            }
        }

        // Uses the stage read at entry, so a frond that just became 4 in this call returns earlier
        // and waits for a later random tick.
        if (currentState == 4) {
            for (BlockPos checkPos : BlockPos.m_121940_(pos.m_7918_(-2, -2, -2), pos.m_7918_(2, 2, 2))) {
                BlockState nearby = level.m_8055_(checkPos);
                if (nearby.m_60734_() instanceof WallBananaFrondBlock) {
                    // Each stage-0 frond in the 5x5x5 cube is converted to 6 independently with
                    // its own 0.8 draw; fronds at other stages are untouched.
                    if (nearby.m_61143_(BLOCKSTATE) == 0 && random.m_188501_() < 0.8F) {
                        level.m_7731_(checkPos, nearby.m_61124_(BLOCKSTATE, 6), 3);
                    }
                }
            }

            // The crop is placed directly below this frond only when m_60795_ holds for that
            // state, so an occupied position below is never overwritten.
            BlockPos below = pos.m_7495_();
            BlockState belowState = level.m_8055_(below);
            if (belowState.m_60795_()) {
                level.m_7731_(below, VietnamDelightModBlocks.BANANA_BUNDLE_CROP.get().m_49966_(), 3);
            }
        }
    }

    /**
     * Both properties must be registered here or reading and setting FACING or BLOCKSTATE on this
     * block's states would fail.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, BLOCKSTATE});
    }

    /**
     * Visual effect only; returns at once unless level.f_46443_ is set.
     */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!level.f_46443_) {
            return;
        }

        int currentState = state.m_61143_(BLOCKSTATE);
        // Only the wet stages 1, 3 and 7 drip.
        if (currentState == 1 || currentState == 3 || currentState == 7) {
            double minX = pos.m_123341_() - 0.5;
            double maxX = pos.m_123341_() + 1.5;
            double minY = pos.m_123342_() + 0.9;
            double maxY = pos.m_123342_() + 1.2;
            double minZ = pos.m_123343_() - 0.5;
            double maxZ = pos.m_123343_() + 1.5;

            // 40% chance per call to emit one particle; example for a block at x=10: minX is 9.5
            // and maxX 11.5, so the particle lands anywhere in a 2-block span centred on the
            // block, 0.9 to 1.2 above its base, moving down at 0.05.
            if (random.m_188501_() < 0.4F) {
                double x = minX + random.m_188500_() * (maxX - minX);
                double y = minY + random.m_188500_() * (maxY - minY);
                double z = minZ + random.m_188500_() * (maxZ - minZ);
                level.m_7106_(ParticleTypes.f_175825_, x, y, z, 0.0, -0.05, 0.0);
            }
        }
    }

    /**
     * Always one banana leaf, whatever the stage.
     */
    public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
        return new ItemStack(VietnamDelightModItems.BANANA_LEAF.get());
    }

    /**
     * Drops come only from the stage; the loot builder is not consulted and a new java.util.Random
     * is made per call.
     */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        java.util.Random random = new java.util.Random();
        int currentState = state.m_61143_(BLOCKSTATE);
        if (currentState == 0 || currentState == 1 || currentState == 4 || currentState == 5 || currentState == 6 || currentState == 7) {
            // nextInt(4) gives 0 to 3, so 1 to 4 leaves.
            int leafCount = 1 + random.nextInt(4);
            return List.of(new ItemStack(VietnamDelightModItems.BANANA_LEAF.get(), leafCount));
        } else if (currentState == 2 || currentState == 3) {
            // Stages 2 and 3 split into 1 to 2 leaves plus 1 to 2 dried leaves.
            int leafCount = 1 + random.nextInt(2);
            int driedCount = 1 + random.nextInt(2);
            return List.of(
                    new ItemStack(VietnamDelightModItems.BANANA_LEAF.get(), leafCount),
                    new ItemStack(VietnamDelightModItems.DRIED_BANANA_LEAF.get(), driedCount)
            );
        }
        // Any stage not listed above drops nothing.
        return List.of();
    }

    /**
     * Placement succeeds only beside a qualifying stem; the first matching horizontal neighbor in
     * the plane's iteration order decides the facing.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos checkPos = pos.m_121945_(dir);
            BlockState neighbor = level.m_8055_(checkPos);

            if (neighbor.m_60734_().getClass().getSimpleName().equals("BananaPseudostemBlock")) {
                // FACING is the opposite of the direction toward the stem, so a stem to the north
                // gives a frond facing south; the stage always starts at 0.
                BlockState placedState = this.m_49966_().m_61124_(FACING, dir.m_122424_()).m_61124_(BLOCKSTATE, 0);
                // Starts the scheduled-tick loop one step after placement, before the returned
                // state is in the level.
                level.m_186460_(pos, this, 1);
                return placedState;
            }
        }

        // No adjacent stem means no state is offered, so the frond is not placed.
        return null;
    }

    /**
     * Rotates only FACING; the stage is kept.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    /**
     * Turns the mirror into a rotation for the current facing and applies it to the whole state,
     * leaving the stage unchanged.
     */
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }
}

/*
 * Implements a climbing pepper crop that grows against logs through growth stages 0 to 13, stored
 * in the block state together with a horizontal facing. Placement and survival checks require a
 * non-air block below, and from stage 1 on also a log on one of the four horizontal sides. Random
 * ticks and bone meal move the stage forward and can place a new segment at stage 10 in the air
 * block above. Right-clicking at stage 9 or 13 drops peppercorns and sets the stage back, while
 * overgrow meal at stage 0 swaps the block for the white peppercorn crop. The collision-free
 * outline is a thin panel against the log, or a low pad at stage 0.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlackPeppercornCropBlock extends Block implements BonemealableBlock {

    // Growth stage: 0 is not yet attached, 1 and up grow against an adjacent log
    public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 13);
    /**
     * Horizontal facing, which points away from the supporting log, so the log lies in the
     * opposite direction.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public BlackPeppercornCropBlock() {
        // No collision, random ticks enabled, so the random-tick growth below runs at all.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60910_()
                .m_60966_()
                .m_60918_(SoundType.f_56760_)
                .m_60977_()
                .m_60924_((s, b, p) -> false));

        // Default is stage 0 facing north, and this is also the state that bone meal and random
        // ticks start from before a log is found.
        this.m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(BLOCKSTATE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or reading or setting them on a state of this
        // block would fail.
        builder.m_61104_(FACING, BLOCKSTATE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level world = context.m_43725_();
        BlockPos pos = context.m_8083_();

        // The log can be on any horizontal side, but the stored facing comes from the player's
        // view, not from where the log is.
        boolean foundLog = hasLogAround(world, pos);
        boolean hasSolidBelow = !world.m_8055_(pos.m_7495_()).m_60795_();

        // Facing is set opposite to the player's horizontal look direction, so a player looking
        // north places a crop facing south.
        if (foundLog && hasSolidBelow) {
            return this.m_49966_()
                    .m_61124_(FACING, context.m_8125_().m_122424_())
                    .m_61124_(BLOCKSTATE, 0);
        }

        // When there is no log beside the spot or only air below, the block at the target position
        // is removed without drops, and returning null places nothing.
        world.m_46961_(pos, false);
        return null;
    }


    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        int stage = state.m_61143_(BLOCKSTATE);
        BlockPos groundPos = pos.m_7495_();

        boolean hasSolidBelow = !world.m_8055_(groundPos).m_60795_();

        // Every stage needs a non-air block below, and for an upper segment that block is the crop
        // segment under it.
        if (!hasSolidBelow) return false;

        // Stage 0 only needs ground, while stages 1 to 13, including segments placed above at
        // stage 10, also need a log beside them.
        if (stage >= 1) {
            boolean foundLog = hasLogAround(world, pos);
            if (!foundLog) return false;
        }

        return true;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor world, BlockPos pos, BlockPos neighborPos) {
        // Any neighbor change re-runs the survival check, and a failing crop is broken without
        // drops, so removing the log or the ground removes the crop as well.
        if (!state.m_60710_(world, pos)) {
            world.m_46961_(pos, false);
        }
        return super.m_7417_(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int stage = state.m_61143_(BLOCKSTATE);

        // An unattached crop only changes once a log is found, taking the first log in horizontal
        // order and facing away from it at stage 1.
        if (stage == 0) {
            Direction logDir = getFacingFromLogs(world, pos);
            if (logDir != null) {
                BlockState newState = state
                        .m_61124_(FACING, logDir.m_122424_())
                        .m_61124_(BLOCKSTATE, 1);
                world.m_7731_(pos, newState, 3);
            }
            return;
        }

        // Stages 1 through 8 advance one per tick, so stage 8 reaches the fruiting stage 9.
        if (stage >= 1 && stage < 9) {
            world.m_7731_(pos, state.m_61124_(BLOCKSTATE, stage + 1), 3);
            return;
        }

        // Fruiting stages 9, 12 and 13 try to grow upward, which needs an air block above that
        // itself has a log beside it, and the new segment keeps this block's facing.
        if (stage == 9 || stage == 12 || stage == 13) {
            BlockPos above = pos.m_7494_();
            BlockState aboveState = world.m_8055_(above);
            if (aboveState.m_60795_()) {
                boolean hasLogAbove = hasLogAround(world, above);
                if (hasLogAbove) {
                    BlockState top = this.m_49966_()
                            .m_61124_(FACING, state.m_61143_(FACING))
                            .m_61124_(BLOCKSTATE, 10);
                    world.m_7731_(above, top, 3);
                }
            }
        }

        // A stage 10 segment advances to 11 only while the position above it still has a log
        // beside it, otherwise it waits.
        if (stage == 10) {
            BlockPos above = pos.m_7494_();
            if (hasLogAround(world, above)) {
                world.m_7731_(pos, state.m_61124_(BLOCKSTATE, 11), 3);
            }
            return;
        }

        // The stage 12 check above does not return, so one tick at stage 12 can both place a new
        // segment above and move this block to 13.
        if (stage == 11 || stage == 12) {
            world.m_7731_(pos, state.m_61124_(BLOCKSTATE, stage + 1), 3);
            return;
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        int stage = state.m_61143_(BLOCKSTATE);
        RandomSource random = world.m_213780_();
        ItemStack heldItem = player.m_21120_(hand);

        // Overgrow meal on an unattached crop swaps in the white peppercorn crop at stage 0 with
        // the same facing, and one item is used up unless the player is in creative mode.
        if (stage == 0 && heldItem.m_41720_() == VietnamDelightModItems.OVERGROW_MEAL.get()) {
            BlockState stemState = VietnamDelightModBlocks.WHITE_PEPPERCORN_CROP.get().m_49966_()
                    .m_61124_(FACING, state.m_61143_(FACING))
                    .m_61124_(BLOCKSTATE, 0);
            world.m_7731_(pos, stemState, 3);
            if (!player.m_7500_()) heldItem.m_41774_(1);

            // Particles are spawned only on the server side, where the level can be cast to the
            // server level, with 8 particles spread 0.25 around the block center.
            if (!world.f_46443_) {
                ((ServerLevel) world).m_8767_(ParticleTypes.f_123748_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 8, 0.25, 0.25, 0.25, 0.1);
            }

            return InteractionResult.SUCCESS;
        }

        // Only stages 9 and 13 can be picked, and any other stage lets the click pass on.
        if (stage != 9 && stage != 13) {
            return InteractionResult.PASS;
        }

        // The bound of 2 gives 0 or 1, so each pick drops 1 or 2 peppercorns.
        int count = 1 + random.m_188503_(2);
        ItemStack pepper = new ItemStack(VietnamDelightModItems.BLACK_PEPPERCORN.get(), count);

        m_49840_(world, pos, pepper);

        if (!world.f_46443_) {
            // One of the two pick sounds is chosen at random with even odds, and it is played only
            // on the server side.
            SoundEvent sound = random.m_188499_()
                    ? VietnamDelightModSounds.PICK_FRUIT_1.get()
                    : VietnamDelightModSounds.PICK_FRUIT_2.get();
            world.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        // Picking sets stage 9 back to 8 and stage 13 back to 12, so the crop can fruit again
        // through random ticks.
        int newStage = (stage == 9) ? 8 : 12;
        world.m_7731_(pos, state.m_61124_(BLOCKSTATE, newStage), 3);

        return InteractionResult.SUCCESS;
    }

    /**
     * Returns the direction of the first horizontal neighbor tagged as a log, or null when none
     * is, and callers store the opposite of it as the facing.
     */
    private Direction getFacingFromLogs(Level world, BlockPos pos) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos checkPos = pos.m_121945_(dir);
            if (world.m_8055_(checkPos).m_204336_(BlockTags.f_13106_)) {
                return dir;
            }
        }
        return null;
    }

    /**
     * Same scan as the method above, but only reports whether any horizontal neighbor is a log,
     * and it works on a read-only level so the survival check can use it.
     */
    private boolean hasLogAround(LevelReader world, BlockPos pos) {
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos checkPos = pos.m_121945_(dir);
            if (world.m_8055_(checkPos).m_204336_(BlockTags.f_13106_)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Stages 1 to 13 all give the same one-pixel panel on the side of the block where the log
        // lies, in sixteenths of a block; for example, facing north puts the panel at z 15 to 16,
        // the south face.
        if (state.m_61143_(BLOCKSTATE) == 1) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                // Facing south falls to this default and places the panel at z 0 to 1, the north
                // face.
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 2) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 3) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 4) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 5) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 6) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 7) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 8) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 9) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 10) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 11) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 12) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else if (state.m_61143_(BLOCKSTATE) == 13) {
            return switch (state.m_61143_(FACING)) {
                case NORTH -> m_49796_(0, 0, 15, 16, 16, 16);
                case EAST -> m_49796_(0, 0, 0, 1, 16, 16);
                case WEST -> m_49796_(15, 0, 0, 16, 16, 16);
                default -> m_49796_(0, 0, 0, 16, 16, 1);
            };
        } else {
                // Stage 0 gets a centered 12 by 12 pad two pixels high, the same for every facing.
                return switch (state.m_61143_(FACING)) {
                    case NORTH -> m_49796_( 2, 0, 2, 14, 2, 14);
                    case EAST -> m_49796_( 2, 0, 2, 14, 2, 14);
                    case WEST -> m_49796_( 2, 0, 2, 14, 2, 14);
                    default -> m_49796_( 2, 0, 2, 14, 2, 14);
                };
            }
        }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation only turns the facing, and the stage is kept.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // Mirroring turns the whole state by the rotation the mirror gives for the current facing.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    //pick block item
    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, net.minecraft.world.entity.player.Player player) {
        // Pick-block gives the black peppercorn item, not a separate block item.
        return new ItemStack(VietnamDelightModItems.BLACK_PEPPERCORN.get());
    }
    @Override
    public boolean m_7370_(LevelReader world, BlockPos pos, BlockState state, boolean isClient) {
        // Bone meal is accepted at every stage below 13, including stage 9 and stage 12.
        return state.m_61143_(BLOCKSTATE) < 13;
    }

    @Override
    public boolean m_214167_(Level world, RandomSource random, BlockPos pos, BlockState state) {
        // Every bone meal use goes on to the growth step below, with no random failure.
        return true;
    }

    @Override
    public void m_214148_(ServerLevel worldIn, RandomSource random, BlockPos pos, BlockState state) {
        int stage = state.m_61143_(BLOCKSTATE);

        // Stage 0 reacts to bone meal the same way as to a random tick: it attaches to the first
        // log found, or stays as it is.
        if (stage == 0) {
            Direction logDir = getFacingFromLogs(worldIn, pos);
            if (logDir != null) {
                BlockState newState = state.m_61124_(FACING, logDir.m_122424_()).m_61124_(BLOCKSTATE, 1);
                worldIn.m_7731_(pos, newState, 3);
            }
        }

        else if (stage >= 1 && stage < 8) {
            worldIn.m_7731_(pos, state.m_61124_(BLOCKSTATE, stage + 1), 3);

        }

        else if (stage == 8) {
            BlockPos above = pos.m_7494_();
            if (worldIn.m_8055_(above).m_60795_() && hasLogAround(worldIn, above)) {
                BlockState newPepper = VietnamDelightModBlocks.BLACK_PEPPERCORN_CROP.get().m_49966_()
                        .m_61124_(FACING, state.m_61143_(FACING))
                        .m_61124_(BLOCKSTATE, 10);
                worldIn.m_7731_(above, newPepper, 3);
            }
        }

        else if (stage == 10) {
            BlockPos above = pos.m_7494_();
            if (hasLogAround(worldIn, above)) {
                worldIn.m_7731_(pos, state.m_61124_(BLOCKSTATE, 11), 3);
            }
        }

        else if (stage == 11) {
            worldIn.m_7731_(pos, state.m_61124_(BLOCKSTATE, 12), 3);
        }

        else if (stage == 12) {
            BlockPos above = pos.m_7494_();
            if (worldIn.m_8055_(above).m_60795_() && hasLogAround(worldIn, above)) {
                BlockState newPepper = VietnamDelightModBlocks.BLACK_PEPPERCORN_CROP.get().m_49966_()
                        .m_61124_(FACING, state.m_61143_(FACING))
                        .m_61124_(BLOCKSTATE, 10);
                worldIn.m_7731_(above, newPepper, 3);
            }
        }
    }

}

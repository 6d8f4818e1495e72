/*
 * A hanging fruit block that falls, hurts entities touching it, and is cut apart with a knife or
 * axe. While it hangs, the tick handler m_213897_ keeps requeuing itself. Each time it checks:
 * that the block above is a log, wood or tagged block (isHangingSecurely); that no fruit lies or
 * falls below (hasDurianBelow); and that some living entity is within 16 blocks beneath. The fruit
 * drops as a falling entity once a target is found, or once support is lost and the space below is
 * free. m_6227_ carries the STAGE state from 0 to 3, giving items and removing the block after the
 * last cut.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DurianBlock extends FallingBlock {

    /**
     * Counts cuts made so far; m_5940_ picks the shape from it and m_6227_ raises it by one per
     * cut.
     */
    public static final IntegerProperty STAGE = IntegerProperty.m_61631_("stage", 0, 3);

    private static final VoxelShape SHAPE_STAGE_0 = Shapes.m_83144_();
    /**
     * The two boxes cover three of the four 8 by 8 quarters of the footprint; the quarter at x 0
     * to 8, z 0 to 8 is left out.
     */
    private static final VoxelShape SHAPE_STAGE_1 = Shapes.m_83110_(
            Block.m_49796_(0.0D, 0.0D, 8.0D, 16.0D, 16.0D, 16.0D),
            Block.m_49796_(8.0D, 0.0D, 0.0D, 16.0D, 16.0D, 8.0D)
    );
    /**
     * Half the footprint, z 8 to 16, after a second cut.
     */
    private static final VoxelShape SHAPE_STAGE_2 = Block.m_49796_(0.0D, 0.0D, 8.0D, 16.0D, 16.0D, 16.0D);
    /**
     * One quarter, x 8 to 16 and z 8 to 16, after a third cut.
     */
    private static final VoxelShape SHAPE_STAGE_3 = Block.m_49796_(8.0D, 0.0D, 8.0D, 16.0D, 16.0D, 16.0D);

    public DurianBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56736_)
                .m_60913_(1.2f, 2.0f)
                .m_60955_());

        // Starts each new fruit at STAGE 0, the full shape.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(STAGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // STAGE must be registered here so the constructor and m_6227_ can set it on this block's
        // states.
        builder.m_61104_(STAGE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Vẽ hình khối tùy theo Stage bị đánh
        return switch (state.m_61143_(STAGE)) {
            case 1 -> SHAPE_STAGE_1;
            case 2 -> SHAPE_STAGE_2;
            case 3 -> SHAPE_STAGE_3;
            // Any value outside 1 to 3, which for this property means only 0, uses the uncut
            // shape.
            default -> SHAPE_STAGE_0;
        };
    }

    @Override
    public void m_141947_(Level world, BlockPos pos, BlockState state, Entity entity) {
        // Gây 1 sát thương cho thực thể đứng lên quả
        entity.m_6469_(world.m_269111_().m_269325_(), 1.0f);
        super.m_141947_(world, pos, state, entity);
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        // Same 1.0 damage as m_141947_, reached through the other entity callback before deferring
        // to the superclass.
        entity.m_6469_(world.m_269111_().m_269325_(), 1.0f);
        super.m_7892_(state, world, pos, entity);
    }

    // Kiểm tra khối phía trên là gỗ/thân cây để quả treo chắc
    public static boolean isHangingSecurely(LevelAccessor world, BlockPos pos) {
        BlockState above = world.m_8055_(pos.m_7494_());
        // DURIAN_LEAVES is not in this list, so leaves count as support only if they carry
        // BlockTags.f_13106_.
        return above.m_60713_(VietnamDelightModBlocks.DURIAN_LOG.get()) ||
                above.m_60713_(VietnamDelightModBlocks.DURIAN_WOOD.get()) ||
                above.m_60713_(VietnamDelightModBlocks.STRIPPED_DURIAN_LOG.get()) ||
                above.m_60713_(VietnamDelightModBlocks.STRIPPED_DURIAN_WOOD.get()) ||
                above.m_204336_(BlockTags.f_13106_);
    }

    // Kiểm tra có sầu riêng (đã đặt hoặc đang rơi) bên dưới trong tối đa 24 khối
    public static boolean hasDurianBelow(Level world, BlockPos pos) {
        // With the floor from m_141937_ at -64, a fruit at y 70 gets min(24, 134) = 24, while one
        // at y -60 gets 4; at the floor it gets 0 and the loop is skipped.
        int maxDy = Math.min(24, pos.m_123342_() - world.m_141937_()); // Không quét quá đáy thế giới
        // Walks straight down one block at a time and returns early on the first fruit found.
        for (int dy = 1; dy <= maxDy; dy++) {
            BlockPos checkPos = pos.m_6625_(dy);
            BlockState checkState = world.m_8055_(checkPos);
            if (checkState.m_60734_() instanceof DurianBlock || checkState.m_60713_(VietnamDelightModBlocks.DURIAN.get())) {
                return true;
            }
            // The scan stops at the first block that fails all three passes: m_60795_, being a
            // LeavesBlock, or m_247087_.
            if (!checkState.m_60795_() && !(checkState.m_60734_() instanceof LeavesBlock) && !checkState.m_247087_()) {
                break;
            }
        }

        // Quét thêm Durian đang rơi trong cột Không gian
        AABB columnBox = new AABB(pos.m_123341_() - 0.5, pos.m_123342_() - maxDy, pos.m_123343_() - 0.5,
                pos.m_123341_() + 1.5, pos.m_123342_(), pos.m_123343_() + 1.5);
        // The box runs from x - 0.5 to x + 1.5 and from y - maxDy to y, and it is searched whether
        // or not the block scan above stopped early.
        List<FallingBlockEntity> fallingDurians = world.m_6443_(FallingBlockEntity.class, columnBox, fb ->
                fb.m_31980_().m_60734_() instanceof DurianBlock || fb.m_31980_().m_60713_(VietnamDelightModBlocks.DURIAN.get()));
        return !fallingDurians.isEmpty();
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Queues the first m_213897_ call as soon as the fruit is placed, with delay m_7198_().
        world.m_186460_(pos, this, this.m_7198_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos pos, BlockPos facingPos) {
        // Any neighbour change queues a fresh check, which restarts the polling after m_213897_
        // returned without requeuing.
        world.m_186460_(pos, this, this.m_7198_());
        return super.m_7417_(state, facing, facingState, world, pos, facingPos);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // An unsupported fruit never reaches the target search; it either falls now or waits for a
        // neighbour change.
        if (!isHangingSecurely(world, pos)) {
            BlockPos belowPos = pos.m_7495_();
            BlockState belowState = world.m_8055_(belowPos);

            // It falls only if the block below passes m_53241_ or is leaves, and the fruit is not
            // below m_141937_; otherwise it returns without requeuing.
            if ((m_53241_(belowState) || belowState.m_60734_() instanceof LeavesBlock) && pos.m_123342_() >= world.m_141937_()) {
                FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(world, pos, state);
                this.m_6788_(fallingBlock);
            }
            return;
        }

        // Chờ nếu đã có quả sầu riêng bên dưới
        if (hasDurianBelow(world, pos)) {
            // Waits 10 before checking again, so fruits above one another drop one at a time.
            world.m_186460_(pos, this, 10);
            return;
        }

        // Tìm sinh vật sống bên dưới trong tối đa 16 khối
        LivingEntity foundTarget = null;
        // Scans at most 16 blocks, fewer than the 24 of hasDurianBelow, in a column exactly one
        // block wide under the fruit.
        for (int dy = 1; dy <= 16; dy++) {
            BlockPos checkPos = pos.m_6625_(dy);
            BlockState checkState = world.m_8055_(checkPos);
            AABB checkAABB = new AABB(pos.m_123341_(), checkPos.m_123342_(), pos.m_123343_(),
                    pos.m_123341_() + 1, checkPos.m_123342_() + 1, pos.m_123343_() + 1);
            // Only entities passing m_6084_ and failing m_5833_ count; the first in the list
            // becomes the target.
            List<LivingEntity> targets = world.m_6443_(LivingEntity.class, checkAABB, entity -> entity.m_6084_() && !entity.m_5833_());
            if (!targets.isEmpty()) {
                foundTarget = targets.get(0);
                break;
            }
            // Entities are checked before this block test, so a target standing in the first
            // blocking layer is still found.
            if (!checkState.m_60795_() && !(checkState.m_60734_() instanceof LeavesBlock) && !checkState.m_247087_()) {
                break;
            }
        }

        if (foundTarget != null) {
            FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(world, pos, state);
            this.m_6788_(fallingBlock);
        } else {
            // With no target, the check repeats after 4.
            world.m_186460_(pos, this, 4);
        }
    }

    protected void m_6788_(FallingBlockEntity fallingEntity) {
        // Applies to every fall started by m_213897_, whether from lost support or from a found
        // target.
        fallingEntity.m_149656_(1.0f, 40); // Sát thương theo độ cao rơi, tối đa 40
    }

    @Override
    public void m_48792_(Level world, BlockPos pos, BlockState fallingState, BlockState hitState, FallingBlockEntity fallingBlock) {
        // Âm thanh khi quả chạm đất
        world.m_5594_(null, pos, SoundEvents.f_12633_, SoundSource.BLOCKS, 1.2f, 0.8f);
        // The second sound is quieter and higher pitched than the first; both pass null as the
        // player argument.
        world.m_5594_(null, pos, SoundEvents.f_12319_, SoundSource.BLOCKS, 0.35f, 1.4f);
        super.m_48792_(world, pos, fallingState, hitState, fallingBlock);
    }

    @Override
    public InteractionResult m_6227_(
            BlockState state,
            Level world,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {
        ItemStack heldItem = player.m_21120_(hand);

        // Any other held item goes to the inherited handler unchanged.
        if (isKnifeOrAxe(heldItem)) {
            int currentStage = state.m_61143_(STAGE);

            // Trừ độ bền công cụ
            heldItem.m_41622_(1, player, p -> p.m_21190_(hand));

            // Âm thanh khi bổ quả
            world.m_5594_(
                    null,
                    pos,
                    SoundEvents.f_11688_,
                    SoundSource.BLOCKS,
                    1.0f,
                    1.0f
            );

            // Particles are sent only from a ServerLevel: 10 of them at the block centre with 0.25
            // spread on each axis and speed 0.05.
            if (world instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        new BlockParticleOption(
                                ParticleTypes.f_123794_,
                                state
                        ),
                        pos.m_123341_() + 0.5D,
                        pos.m_123342_() + 0.5D,
                        pos.m_123343_() + 0.5D,
                        10,
                        0.25D,
                        0.25D,
                        0.25D,
                        0.05D
                );
            }

            // Drops and the stage change run only where f_46443_ is false.
            if (!world.f_46443_) {

                // Rơi 1 - 3 múi thịt sầu riêng
                int fleshCount = 1 + world.f_46441_.m_188503_(3);
                m_49840_(
                        world,
                        pos,
                        new ItemStack(
                                VietnamDelightModItems.DURIAN_FLESH.get(),
                                fleshCount
                        )
                );

                // Luôn rơi 1 vỏ gai
                m_49840_(
                        world,
                        pos,
                        new ItemStack(
                                VietnamDelightModItems.DURIAN_SHELL.get(),
                                1
                        )
                );

                // Tỉ lệ 50% rụng hạt
                if (world.f_46441_.m_188501_() < 0.5F) {
                    m_49840_(
                            world,
                            pos,
                            new ItemStack(
                                    VietnamDelightModItems.DURIAN_SEED.get(),
                                    1
                            )
                    );
                }

                // From stage 0, four cuts go 0 to 1 to 2 to 3 and then remove the block, giving 4
                // shells, 4 to 12 flesh, and 0 to 4 seeds in total.
                if (currentStage < 3) {
                    world.m_7731_(
                            pos,
                            state.m_61124_(
                                    STAGE,
                                    currentStage + 1
                            ),
                            3
                    );
                } else {
                    // false is passed to m_46961_, so the last cut gives only the items dropped
                    // above.
                    world.m_46961_(pos, false);
                }
            }

            // The result depends on f_46443_, so the two sides get different results from the same
            // cut.
            return InteractionResult.m_19078_(world.f_46443_);
        }
        return super.m_6227_(state, world, pos, player, hand, hit);
    }

    /**
     * Accepts tools by four routes in turn: the AxeItem class or the tag ItemTags.f_271207_, a
     * class name containing knife or dagger, or either named knives tag.
     */
    private boolean isKnifeOrAxe(ItemStack stack) {
        if (stack.m_41619_()) return false;
        if (stack.m_41720_() instanceof AxeItem || stack.m_204117_(ItemTags.f_271207_)) {
            return true;
        }
        // Matches on the item's class name; for example, a class IronKnifeItem becomes
        // ironknifeitem and matches knife.
        String name = stack.m_41720_().getClass().getSimpleName().toLowerCase();
        if (name.contains("knife") || name.contains("dagger")) return true;
        return stack.m_204117_(ItemTags.create(new ResourceLocation("farmersdelight", "tools/knives"))) ||
                stack.m_204117_(ItemTags.create(new ResourceLocation("forge", "tools/knives")));
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type) {
        // Returns false for every PathComputationType.
        return false;
    }
}

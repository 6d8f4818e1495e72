/*
 * Defines a waterloggable pot block backed by CeramicClayPotBlockEntity, which ticks, holds the
 * item slots and receives paint layers. Block state carries DIRTY and WATERLOGGED, both false by
 * default. Placement sets WATERLOGGED from the fluid at the target position, and while it is set
 * the block reports a fluid state and schedules fluid ticks when neighbours change. Interaction
 * sends a held PaintbrushItem's color to the entity. With no brush, it refuses to open the menu
 * while a CERAMIC_CLAY_LID sits directly above, and otherwise opens the entity as a menu on the
 * server. When replaced by a different block, the pot spills its slots and breaks a lid above it.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;

import net.lansaza.vietnamdelight.block.entity.CeramicClayPotBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.item.PaintbrushItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CeramicClayPotBlock extends Block implements EntityBlock, SimpleWaterloggedBlock {
    public static final BooleanProperty DIRTY = BooleanProperty.m_61465_("dirty");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public CeramicClayPotBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_271215_)
                .m_60913_(1.0F, 2.0F)
                .m_60999_()
                .m_60988_()
                .m_60955_()
                .m_278166_(PushReaction.BLOCK));
        // Both properties must already be registered by m_7926_ below, which runs while the super
        // constructor builds the state definition; setting an unregistered property on a state
        // would throw.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRTY, false).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(DIRTY, WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Same outline for every state: horizontally 1 to 15 and vertically 0 to 16, so the pot is
        // inset by 1 on each side but full height.
        return m_49796_(1, 0, 1, 15, 16, 15);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluid = context.m_43725_().m_6425_(context.m_8083_());
        // WATERLOGGED is true only when the fluid at the placement position is exactly
        // Fluids.f_76193_; any other fluid, or none, places the pot dry.
        return this.m_49966_().m_61124_(WATERLOGGED, fluid.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // While waterlogged, the block reports the fluid state from m_76068_(false) as its own; a
        // dry pot defers to the base behaviour.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Each neighbour change on a waterlogged pot schedules a tick of the contained fluid
            // after that fluid's m_6718_ delay; dry pots skip this.
            level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, facing, facingState, level, currentPos, facingPos);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the pot's own entity type gets a ticker; any other type receives null and is not
        // ticked.
        if (type == VietnamDelightModBlockEntities.CERAMIC_CLAY_POT.get()) {
            return (lvl, pos, st, be) -> {
                // The pattern match guards the cast from the generic T before calling the static
                // tick method.
                if (be instanceof CeramicClayPotBlockEntity pot) {
                    CeramicClayPotBlockEntity.tick(lvl, pos, st, pot);
                }
            };
        }
        return null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        // The brush check runs before the lid check, so painting still works with a lid on top.
        if (heldItem.m_41720_() instanceof PaintbrushItem brush) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // Color layers are added only on the server. Both sides then return m_19078_ of the
            // client flag, so the click counts as handled on each side.
            if (blockEntity instanceof CeramicClayPotBlockEntity potBE && !level.f_46443_) {
                int brushColor = brush.getBrushColor(heldItem);
                potBE.addColorLayer(brushColor);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        } else if (level.m_8055_(pos.m_7494_()).m_60734_() == VietnamDelightModBlocks.CERAMIC_CLAY_LID.get()) {
            // With a lid directly above and no brush in hand, PASS is returned and no menu opens.
            return InteractionResult.PASS;
        }
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof CeramicClayPotBlockEntity potBE) {
                // The entity itself is passed as the menu to open, and this happens on the server
                // only.
                player.m_5893_(potBE);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CeramicClayPotBlockEntity(pos, state);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Ignores the loot parameters and always yields exactly one pot item. Stored contents are
        // not part of this list; m_6810_ spills them separately.
        return List.of(new ItemStack(this));
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to a different block counts. Toggling DIRTY or WATERLOGGED keeps the same
        // block, so the items stay put and super is not called.
        if (state.m_60734_() != newState.m_60734_()) {
            // When isMoving is true, neither the contents nor the lid are touched.
            if (!isMoving) {
                BlockEntity blockEntity = level.m_7702_(pos);
                if (blockEntity instanceof CeramicClayPotBlockEntity potBE) {
                    var itemHandler = potBE.getItems();
                    for (int i = 0; i < itemHandler.getSlots(); i++) {
                        ItemStack stack = itemHandler.getStackInSlot(i);
                        if (!stack.m_41619_()) {
                            // Each non-empty slot is dropped at the block's integer coordinates;
                            // empty slots are skipped.
                            Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
                        }
                    }
                }
                BlockPos abovePos = pos.m_7494_();
                if (level.m_8055_(abovePos).m_60734_() == VietnamDelightModBlocks.CERAMIC_CLAY_LID.get()) {
                    // A lid directly above is destroyed with the flag set to true, so it goes
                    // together with the pot.
                    level.m_46961_(abovePos, true);
                }
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }
}

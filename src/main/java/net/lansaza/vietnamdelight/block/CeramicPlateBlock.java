/*
 * Defines a thin plate block that holds at most one item in CeramicPlateBlockEntity and carries a
 * color that survives being broken and placed again. On the server, interaction moves one item
 * from the player's hand onto an empty plate, or gives the stored item back to an empty hand.
 * Breaking through m_5707_ drops the plate as an item tagged with BlockColor, plus any stored
 * item. m_6402_ reads that tag back into the entity when the item is placed, so the two methods
 * must use the same tag key.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.CeramicPlateBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CeramicPlateBlock extends Block implements EntityBlock {
    public static final BooleanProperty DIRTY = BooleanProperty.m_61465_("dirty");

    public CeramicPlateBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_271215_)
                .m_60913_(0.0F, 2.0F)
                .m_60999_()
                .m_60988_());
        // DIRTY is the only added property and starts false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(DIRTY, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(DIRTY);
    }

    public float m_7325_() {
        return 6;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return false;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Returns Shapes.m_83040_() for every state, unlike the thin outline below.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Outline inset by 1 on each horizontal side and only 2 high.
        return m_49796_(1, 0, 1, 15, 2, 15);
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof CeramicPlateBlockEntity plateBlockEntity) {
                ItemStack heldItem = player.m_21120_(hand);
                // Placing needs a non-empty hand and an empty plate. Example: holding a stack of 5
                // leaves 4 in hand and puts a count-1 copy on the plate, stored with the player's
                // m_146908_ value.
                if (!heldItem.m_41619_() && plateBlockEntity.getStoredItem().m_41619_()) {
                    ItemStack copy = heldItem.m_41777_();
                    copy.m_41764_(1);
                    plateBlockEntity.setStoredItem(copy, player.m_146908_());
                    heldItem.m_41774_(1);
                    return InteractionResult.SUCCESS;
                } else if (heldItem.m_41619_() && !plateBlockEntity.getStoredItem().m_41619_()) {
                    player.m_21008_(hand, plateBlockEntity.getStoredItem());
                    plateBlockEntity.setStoredItem(ItemStack.f_41583_);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Reached on the client, and on the server whenever nothing was placed or taken.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof CeramicPlateBlockEntity plateBlockEntity) {
                ItemStack blockStack = new ItemStack(this);
                // Stores the entity's current color under BlockColor so m_6402_ can restore it
                // when this item is placed.
                blockStack.m_41784_().m_128405_("BlockColor", plateBlockEntity.getCurrentColor());
                Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), blockStack);
                ItemStack stored = plateBlockEntity.getStoredItem();
                if (!stored.m_41619_()) {
                    // A stored item is dropped as a second stack at the same integer coordinates;
                    // an empty plate drops only itself.
                    Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stored);
                }
            }
        }
        // super runs after the drops, on both sides.
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof CeramicPlateBlockEntity plateBlockEntity) {
                // Only stacks with a BlockColor tag change the color; an untagged item leaves the
                // entity's own value.
                if (stack.m_41782_() && stack.m_41783_().m_128441_("BlockColor")) {
                    plateBlockEntity.setCurrentColor(stack.m_41783_().m_128451_("BlockColor"));
                    // Old and new state are passed as the same state because only the entity's
                    // color changed, not the block state.
                    level.m_7260_(pos, state, state, 3);
                }
            }
        }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CeramicPlateBlockEntity(pos, state);
    }
}

/*
 * Block item for a bougainvillea trunk that can turn a clicked leaf block into a trunk in place.
 * Two cases fall through to normal BlockItem handling: a sneaking player, and any target that
 * BougainvilleaTrunkBlock.getLeafTypeFromBlock maps to LeafType.NONE. For a recognized leaf, when
 * level.f_46443_ is false, it builds the trunk state from the leaf type, a waterlogged flag and
 * six connection flags. It then replaces the clicked block, plays a sound and shrinks the stack.
 */
package net.lansaza.vietnamdelight.item;

import net.lansaza.vietnamdelight.block.BougainvilleaTrunkBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class BougainvilleaTrunkItem extends BlockItem {
    public BougainvilleaTrunkItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState targetState = level.m_8055_(pos);
        Player player = context.m_43723_();
        ItemStack held = context.m_43722_();

        // Allow sneak-placing as usual
        if (player != null && player.m_6144_()) {
            return super.m_6225_(context);
        }

        // Check for valid leaf types
        BougainvilleaTrunkBlock.LeafType leafType = BougainvilleaTrunkBlock.getLeafTypeFromBlock(targetState.m_60734_());

        if (leafType != BougainvilleaTrunkBlock.LeafType.NONE) {
            if (!level.f_46443_) {
                // The cast requires this item to be constructed with a BougainvilleaTrunkBlock;
                // any other block makes it throw ClassCastException here.
                BougainvilleaTrunkBlock trunkBlock = (BougainvilleaTrunkBlock) m_40614_();

                // Each direction flag comes from trunkBlock.canConnect with the state of the
                // neighbor on that side, so all six connections are set in this one placement.
                // WATERLOGGED is true only when the fluid at the clicked position is
                // Fluids.f_76193_.
                BlockState newTrunkState = trunkBlock.m_49966_()
                        .m_61124_(BougainvilleaTrunkBlock.LEAF, leafType)
                        .m_61124_(BougainvilleaTrunkBlock.WATERLOGGED, level.m_6425_(pos).m_76152_() == Fluids.f_76193_)
                        .m_61124_(BougainvilleaTrunkBlock.NORTH, trunkBlock.canConnect(level, pos, Direction.NORTH, level.m_8055_(pos.m_122012_())))
                        .m_61124_(BougainvilleaTrunkBlock.SOUTH, trunkBlock.canConnect(level, pos, Direction.SOUTH, level.m_8055_(pos.m_122019_())))
                        .m_61124_(BougainvilleaTrunkBlock.EAST, trunkBlock.canConnect(level, pos, Direction.EAST, level.m_8055_(pos.m_122029_())))
                        .m_61124_(BougainvilleaTrunkBlock.WEST, trunkBlock.canConnect(level, pos, Direction.WEST, level.m_8055_(pos.m_122024_())))
                        .m_61124_(BougainvilleaTrunkBlock.UP, trunkBlock.canConnect(level, pos, Direction.UP, level.m_8055_(pos.m_7494_())))
                        .m_61124_(BougainvilleaTrunkBlock.DOWN, trunkBlock.canConnect(level, pos, Direction.DOWN, level.m_8055_(pos.m_7495_())));

                // The clicked block itself is replaced, not a face-adjacent position, so the leaf
                // is swapped for the trunk.
                level.m_7731_(pos, newTrunkState, 3);
                level.m_5594_(null, pos, SoundType.f_56736_.m_56777_(), SoundSource.BLOCKS, 1.0f, 1.0f);

                // Because player is null-checked, a context without a player still converts the
                // block but consumes nothing.
                if (player != null && !player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
            }
            // The result is returned for recognized leaves on both sides of the check, and
            // level.f_46443_ picks its form.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Default vanilla behavior
        return super.m_6225_(context);
    }
}

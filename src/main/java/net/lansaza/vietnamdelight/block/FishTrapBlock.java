/*
 * Block side of the fish trap. It creates FishTrapBlockEntity, gives the server a ticker that
 * calls FishTrapBlockEntity.serverTick, and opens the entity's menu for the using player. When
 * replaced by a different block, it passes the entity to Containers.m_19002_. The ticker and the
 * screen call both happen only when f_46443_ is false; the other side gets no ticker and no
 * screen.
 */
package net.lansaza.vietnamdelight.block;

import net.lansaza.vietnamdelight.block.entity.FishTrapBlockEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * A fish trap: catches fish in its block entity while waterlogged near a river; opens its menu on use.
 */
public class FishTrapBlock extends WaterloggableBlock implements EntityBlock {

    public FishTrapBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56736_)
                .m_60978_(1.0F)
                .m_60955_()
                .m_278183_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FishTrapBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The type comparison guards the cast in the lambda, which treats every entity as
        // FishTrapBlockEntity. Other types, and calls on the other side, get null, so nothing
        // ticks.
        return !level.f_46443_ && type == VietnamDelightModBlockEntities.FISH_TRAP.get()
                ? (lvl, pos, st, be) -> FishTrapBlockEntity.serverTick(lvl, pos, st, (FishTrapBlockEntity) be)
                : null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof FishTrapBlockEntity trap) {
            // The cast to ServerPlayer relies on this branch running only when f_46443_ is false.
            NetworkHooks.openScreen((ServerPlayer) player, trap, pos);
        }
        // The result is built from the side flag alone, not from whether a trap entity was found.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents leave only when the block itself changes. A state change of the same block,
        // such as its water state, keeps the entity and its items.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof FishTrapBlockEntity trap) {
            Containers.m_19002_(level, pos, trap);
        }
        // The drop runs before the parent removal, so the entity is still readable.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}

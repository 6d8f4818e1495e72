// Stand-in for net.minecraftforge.event.level.BlockEvent (Forge 47): only what this mod uses.
package net.minecraftforge.event.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    @Cancelable
    public static class BlockToolModificationEvent extends BlockEvent {
        private final UseOnContext context;
        private final ToolAction toolAction;
        private final boolean simulate;
        private BlockState state;

        public BlockToolModificationEvent(BlockState originalState, UseOnContext context, ToolAction toolAction, boolean simulate) {
            super(context.m_43725_(), context.m_8083_(), originalState);
            this.context = context; this.toolAction = toolAction; this.simulate = simulate; this.state = originalState;
        }

        @Nullable public Player getPlayer() { return context.m_43723_(); }
        public ItemStack getHeldItemStack() { return context.m_43722_(); }
        public ToolAction getToolAction() { return toolAction; }
        public boolean isSimulated() { return simulate; }
        public UseOnContext getContext() { return context; }
        public void setFinalState(@Nullable BlockState finalState) { state = finalState; }
        public BlockState getFinalState() { return state; }
    }
}

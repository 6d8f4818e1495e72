// Stand-in for net.minecraftforge.event.level.BlockEvent (Forge 47): only what this mod uses.
package net.minecraftforge.event.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final BlockState state;

    /**
     * Level and position are dropped; Forge keeps both for getLevel and getPos.
     */
    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.state = state; }

    public BlockState getState() { return state; }

    @Cancelable
    public static class BlockToolModificationEvent extends BlockEvent {
        private final ToolAction toolAction;
        private BlockState state;

        public BlockToolModificationEvent(BlockState originalState, UseOnContext context, ToolAction toolAction, boolean simulate) {
            // Context and simulate are dropped; Forge keeps them for getContext and isSimulated.
            super(context.m_43725_(), context.m_8083_(), originalState);
            this.toolAction = toolAction; this.state = originalState;
        }

        public ToolAction getToolAction() { return toolAction; }
        public void setFinalState(@Nullable BlockState finalState) { state = finalState; }
        public BlockState getFinalState() { return state; }
    }
}

// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.event.level.BlockEvent;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

    @Override protected BlockState m_7160_() { return this; }

    // Forge IForgeBlockState: forwards to the block
    public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plant) { return m_60734_().canSustainPlant(this, level, pos, facing, plant); }
    @Nullable public BlockState getToolModifiedState(UseOnContext ctx, ToolAction action, boolean simulate) { // fires BlockToolModificationEvent first
        BlockEvent.BlockToolModificationEvent e = new BlockEvent.BlockToolModificationEvent(this, ctx, action, simulate);
        if (MinecraftForge.EVENT_BUS.post(e)) return null;
        return e.getFinalState() != this ? e.getFinalState() : m_60734_().getToolModifiedState(this, ctx, action, simulate);
    }
}

// Stand-in for net.minecraft.world.level.block.entity.BeehiveBlockEntity (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** Holds up to 3 bees, each saved as its entity tag (releasing them is not stood in). */
public class BeehiveBlockEntity extends BlockEntity {
    private final List<CompoundTag> stored = new ArrayList<>();

    public BeehiveBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58912_, pos, state); }

    public void m_58741_(Entity entity, boolean hasNectar) { // addOccupant
        if (stored.size() >= 3) return;
        CompoundTag tag = new CompoundTag();
        entity.m_20240_(tag);
        stored.add(tag);
        entity.m_146870_();
    }
}

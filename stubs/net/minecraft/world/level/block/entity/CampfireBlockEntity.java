// Stand-in for net.minecraft.world.level.block.entity.CampfireBlockEntity (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Campfire cooking is not stood in; the mod only tests for this type. */
public class CampfireBlockEntity extends BlockEntity {
    public CampfireBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58911_, pos, state); }
}

// Stand-in for net.minecraft.world.level.block.entity.SignBlockEntity (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Sign text and editing are not stood in: the mod's signs only name their own type. */
public class SignBlockEntity extends BlockEntity {
    public SignBlockEntity(BlockPos pos, BlockState state) { this(BlockEntityType.f_58924_, pos, state); }
    public SignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
}

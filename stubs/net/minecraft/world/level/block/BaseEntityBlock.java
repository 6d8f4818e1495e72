// Stand-in for net.minecraft.world.level.block.BaseEntityBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(BlockBehaviour.Properties p) { super(p); }
}

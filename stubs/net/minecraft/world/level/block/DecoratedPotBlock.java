// Stand-in for net.minecraft.world.level.block.DecoratedPotBlock (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class DecoratedPotBlock extends Block {
    public DecoratedPotBlock(BlockBehaviour.Properties p) { super(p); }
}

// Stand-in for net.minecraft.world.item.SignItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class SignItem extends StandingAndWallBlockItem {
    public SignItem(Item.Properties p, Block standing, Block wall) { super(standing, wall, p, Direction.DOWN); }
}

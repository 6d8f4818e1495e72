// Stand-in for net.minecraft.world.item.HangingSignItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class HangingSignItem extends StandingAndWallBlockItem {
    public HangingSignItem(Block hanging, Block wallHanging, Item.Properties p) { super(hanging, wallHanging, p, Direction.UP); }
}

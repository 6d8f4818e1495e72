// Stand-in for net.minecraft.world.item.ItemNameBlockItem (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem {
    /**
     * Lacks the game's getDescriptionId override, which names it by item, not block.
     */
    public ItemNameBlockItem(Block block, Properties p) { super(block, p); }
}

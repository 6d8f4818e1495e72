/*
 * A wild herb plant whose drops bypass loot tables and whose pick-block gives the plant itself;
 * each subclass passes the item it drops as a supplier.
 */
package net.lansaza.vietnamdelight.block;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.HitResult;

/**
 * A wild herb: grows and behaves as the wild garlic chives, and drops 1-2 of its own crop's seed item.
 */
public class WildHerbBlock extends WildGarlicChivesBlock {
    /**
     * Read only when drops are built, not in the constructor.
     */
    private final Supplier<Item> seed;

    public WildHerbBlock(Supplier<Item> seed) {
        this.seed = seed;
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        // Pick-block gives the wild plant's own item, not the item it drops.
        return new ItemStack(this);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // nextInt(2) gives 0 or 1, so the stack holds 1 or 2; tool and enchantments are not
        // consulted, so every break gives the same range.
        return List.of(new ItemStack(seed.get(), 1 + builder.m_287258_().f_46441_.m_188503_(2)));
    }
}

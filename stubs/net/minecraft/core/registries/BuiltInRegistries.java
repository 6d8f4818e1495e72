// Stand-in for net.minecraft.core.registries.BuiltInRegistries (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The same registry objects as ForgeRegistries. */
public final class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = (ForgeRegistry<Block>) ForgeRegistries.BLOCKS; // BLOCK
    public static final Registry<Item> f_257033_ = (ForgeRegistry<Item>) ForgeRegistries.ITEMS; // ITEM
    public static final Registry<EntityType<?>> f_256780_ = (ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES; // ENTITY_TYPE
    public static final Registry<MobEffect> f_256974_ = (ForgeRegistry<MobEffect>) ForgeRegistries.MOB_EFFECTS; // MOB_EFFECT
}

// Stand-in for net.minecraft.tags.BlockTags (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_144274_ = m_203846_("dirt"); // DIRT
    public static final TagKey<Block> f_13029_ = m_203846_("sand"); // SAND
    public static final TagKey<Block> f_13106_ = m_203846_("logs"); // LOGS
    public static final TagKey<Block> f_13035_ = m_203846_("leaves"); // LEAVES
    public static final TagKey<Block> f_278411_ = m_203846_("replaceable_by_trees"); // REPLACEABLE_BY_TREES
    public static final TagKey<Block> f_13041_ = m_203846_("flowers"); // FLOWERS
    public static final TagKey<Block> f_260523_ = m_203846_("all_signs"); // ALL_SIGNS
    public static final TagKey<Block> f_244320_ = m_203846_("ceiling_hanging_signs"); // CEILING_HANGING_SIGNS
    public static final TagKey<Block> f_144265_ = m_203846_("candles"); // CANDLES
    public static final TagKey<Block> f_13045_ = m_203846_("flower_pots"); // FLOWER_POTS

    private static TagKey<Block> m_203846_(String name) { return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(name)); } // create
}

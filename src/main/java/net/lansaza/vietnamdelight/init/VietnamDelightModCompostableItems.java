/*
 * Adds the mod's plant, fruit and food items to the composter's item map during common setup, each
 * paired with a fraction. Block entries are turned into their item form with m_5456_ before use,
 * since the map is keyed by item. Common setup comes after registration, so every get() call here
 * finds a registered object.
 */
package net.lansaza.vietnamdelight.init;

import net.minecraft.world.level.block.ComposterBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class VietnamDelightModCompostableItems {

    @SubscribeEvent
    public static void addComposterItems(FMLCommonSetupEvent event) {
        // Map.put replaces any earlier value for the same key, so if an item were listed twice,
        // only the last value would stay.
        ComposterBlock.f_51914_.put(VietnamDelightModItems.DRIED_BANANA_LEAF.get(), 0.4f);

        ComposterBlock.f_51914_.put(VietnamDelightModItems.BANANA_LEAF.get(), 0.4f);
        // This conversion relies on the block having an item form, because the key must be an
        // item.
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.BANANA_SPROUT.get().m_5456_(), 0.2f);
        ComposterBlock.f_51914_.put(VietnamDelightModItems.BANANA_BUNCH.get(), 0.4f);
        ComposterBlock.f_51914_.put(VietnamDelightModItems.BANANA.get(), 0.2f);
        ComposterBlock.f_51914_.put(VietnamDelightModItems.GREEN_BANANA_BUNCH.get(), 0.4f);

        // Every value here lies between 0.1 (banyan roots, the lowest) and 0.85 (the two fermented
        // pork items, the highest).
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.BANYAN_ROOTS.get().m_5456_(), 0.1f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.BANYAN_VINE.get().m_5456_(), 0.2f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.BANYAN_LEAVES.get().m_5456_(), 0.2f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get().m_5456_(), 0.2f);

        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLAMBOYANT_LEAVES.get().m_5456_(), 0.2f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLOWERING_FLAMBOYANT_LEAVES.get().m_5456_(), 0.2f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.BLOOMING_FLAMBOYANT_LEAVES.get().m_5456_(), 0.3f);

        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLAMBOYANT_FLOWER.get().m_5456_(), 0.65f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLAMBOYANT_PETALS.get().m_5456_(), 0.3f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLAMBOYANT_SAPLING.get().m_5456_(), 0.3f);

        // These golden entries mirror the plain flamboyant ones: 0.2 for flowering leaves, 0.3 for
        // blooming leaves, petals and sapling, and 0.65 for the flower.
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES.get().m_5456_(), 0.20f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES.get().m_5456_(), 0.30f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_FLOWER.get().m_5456_(), 0.65f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_PETALS.get().m_5456_(), 0.30f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.GOLDEN_FLAMBOYANT_SAPLING.get().m_5456_(), 0.30f);

        ComposterBlock.f_51914_.put(VietnamDelightModItems.NIPA_LEAF.get(), 0.3f);
        // At 0.7, NIPA_ROOT is above every other entry except the fermented pork items, and well
        // above NIPA_ROOTS at 0.4.
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.NIPA_ROOT.get().m_5456_(), 0.7f);
        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.NIPA_ROOTS.get().m_5456_(), 0.4f);
        ComposterBlock.f_51914_.put(VietnamDelightModItems.NIPA_NUT.get(), 0.3f);

        ComposterBlock.f_51914_.put(VietnamDelightModItems.TAMARIND.get(), 0.3f);

        ComposterBlock.f_51914_.put(VietnamDelightModBlocks.CICADAS.get().m_5456_(), 0.6f);

        ComposterBlock.f_51914_.put(VietnamDelightModItems.FERMENTED_PORK.get(), 0.85f);
        ComposterBlock.f_51914_.put(VietnamDelightModItems.ROTTEN_FERMENTED_PORK.get(), 0.85f);
        ComposterBlock.f_51914_.put(VietnamDelightModItems.FERMENTED_PORK_ROLL.get(), 0.65f);

    }
}

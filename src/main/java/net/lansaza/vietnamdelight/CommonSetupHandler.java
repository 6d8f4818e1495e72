/*
 * Registers the mod's blocks with several vanilla tables during common setup, and swaps the mod's
 * log and wood blocks for their stripped forms when an axe strips them. init queues one task that
 * adds three potted variants to the flower pot, puts float values into ComposterBlock.f_51914_,
 * and then calls registerFlammables. registerFlammables passes each block and two odds values to
 * registerFlammable, which calls FireBlock's setFlammable through reflection and caches the Method
 * in a static field shared by all calls. onToolModification works on its own and changes the event
 * result only in four stripping cases.
 */
package net.lansaza.vietnamdelight;

import java.lang.reflect.Method;

import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class CommonSetupHandler {

    /**
     * Null until a lookup succeeds. Because it is static, every later registerFlammable call
     * reuses it without searching again. If both lookups throw before assignment, it stays null
     * and the next call tries again.
     */
    private static Method setFlammableMethod = null;

    /**
     * Does no registration itself; everything happens inside the queued task, so the
     * RegistryObject .get() calls run only when the event runs its queued work.
     */
    public static void init(final FMLCommonSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, so these
        // writes to shared vanilla state do not happen on the setup threads.
        event.enqueueWork(()-> {
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(VietnamDelightModBlocks.DURIAN_SAPLING.getId(), VietnamDelightModBlocks.POTTED_DURIAN_SAPLING);
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(VietnamDelightModBlocks.MARIGOLD.getId(), VietnamDelightModBlocks.POTTED_MARIGOLD);
            ((FlowerPotBlock) Blocks.f_50276_).addPlant(VietnamDelightModBlocks.BOUGAINVILLEA_SAPLING.getId(), VietnamDelightModBlocks.POTTED_BOUGAINVILLEA_SAPLING);

            // Durian Composting
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.DURIAN_LEAVES.get().m_5456_(), 0.3f);
            // Each put is keyed on the block's m_5456_() result. Putting the same key twice
            // replaces the earlier value instead of adding a second entry. Leaves and saplings get
            // 0.3f.
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.DURIAN_SAPLING.get().m_5456_(), 0.3f);

            // Marigold Composting
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.MARIGOLD.get().m_5456_(), 0.65f);
            // Flower entries such as these use 0.65f, higher than the 0.3f given to leaves,
            // saplings and the bougainvillea blocks.
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.MARIGOLD_BUSH.get().m_5456_(), 0.65f);

            // Hibiscus Composting
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.HIBISCUS_FLOWER.get().m_5456_(), 0.65f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.HIBISCUS_LEAVES.get().m_5456_(), 0.3f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLOWERING_HIBISCUS_LEAVES.get().m_5456_(), 0.3f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.HIBISCUS_SAPLING.get().m_5456_(), 0.3f);

            // Bougainvillea Composting
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.BOUGAINVILLEA_SAPLING.get().m_5456_(), 0.3f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.BOUGAINVILLEA.get().m_5456_(), 0.3f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.DRIED_BOUGAINVILLEA.get().m_5456_(), 0.3f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.BOUGAINVILLEA_LEAVES.get().m_5456_(), 0.3f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES.get().m_5456_(), 0.3f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLOWERING_PINK_BOUGAINVILLEA_LEAVES.get().m_5456_(), 0.3f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.WHITE_BOUGAINVILLEA_LEAVES.get().m_5456_(), 0.3f);
            ComposterBlock.f_51914_.put(VietnamDelightModBlocks.FLOWERING_RED_BOUGAINVILLEA_LEAVES.get().m_5456_(), 0.3f);

            // Register flammable blocks for fire spread and burning
            registerFlammables();
        });
    }
    /**
     * The first number goes to flameOdds and the second to burnOdds, in that order. Logs and wood
     * use 5/5. Planks, stairs, slabs, fences, doors, buttons, signs and the bougainvillea trunk
     * use 5/20. Leaves use 30/60, banyan vines and roots use 15/60, and flowers, bushes and
     * saplings use 60/100.
     */
    private static void registerFlammables() {
        // If Blocks.f_50083_ does not hold a FireBlock, this cast throws ClassCastException and
        // nothing below is registered. Every call targets this one instance.
        FireBlock fireBlock = (FireBlock) Blocks.f_50083_;
        // Durian
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_LOG.get(), 5, 5);
        registerFlammable(fireBlock, VietnamDelightModBlocks.STRIPPED_DURIAN_LOG.get(), 5, 5);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_WOOD.get(), 5, 5);
        registerFlammable(fireBlock, VietnamDelightModBlocks.STRIPPED_DURIAN_WOOD.get(), 5, 5);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_PLANKS.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_STAIRS.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_SLAB.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_FENCE.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_FENCE_GATE.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_DOOR.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_TRAPDOOR.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_PRESSURE_PLATE.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_BUTTON.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_SIGN.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_WALL_SIGN.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_HANGING_SIGN.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_WALL_HANGING_SIGN.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DURIAN_LEAVES.get(), 30, 60);

        // Flamboyant
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_LOG.get(), 5, 5);
        registerFlammable(fireBlock, VietnamDelightModBlocks.STRIPPED_FLAMBOYANT_LOG.get(), 5, 5);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get(), 5, 5);
        registerFlammable(fireBlock, VietnamDelightModBlocks.STRIPPED_FLAMBOYANT_WOOD.get(), 5, 5);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_PLANKS.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_STAIRS.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_SLAB.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_FENCE.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_FENCE_GATE.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_DOOR.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_TRAPDOOR.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_PRESSURE_PLATE.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_BUTTON.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_SIGN.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_WALL_SIGN.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_HANGING_SIGN.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_WALL_HANGING_SIGN.get(), 5, 20);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLAMBOYANT_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLOWERING_FLAMBOYANT_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.BLOOMING_FLAMBOYANT_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLOWERING_GOLDEN_FLAMBOYANT_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.BLOOMING_GOLDEN_FLAMBOYANT_LEAVES.get(), 30, 60);

        // Banyan
        registerFlammable(fireBlock, VietnamDelightModBlocks.BANYAN_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.BANYAN_VINE.get(), 15, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.BANYAN_ROOTS.get(), 15, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.BANYAN_ROOTS_PLANT.get(), 15, 60);

        // Tamarind
        registerFlammable(fireBlock, VietnamDelightModBlocks.TAMARIND_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get(), 30, 60);

        // Flowers and plants
        registerFlammable(fireBlock, VietnamDelightModBlocks.MARIGOLD.get(), 60, 100);
        registerFlammable(fireBlock, VietnamDelightModBlocks.MARIGOLD_BUSH.get(), 60, 100);
        registerFlammable(fireBlock, VietnamDelightModBlocks.HIBISCUS_FLOWER.get(), 60, 100);
        registerFlammable(fireBlock, VietnamDelightModBlocks.HIBISCUS_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLOWERING_HIBISCUS_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.HIBISCUS_SAPLING.get(), 60, 100);
        registerFlammable(fireBlock, VietnamDelightModBlocks.BOUGAINVILLEA_SAPLING.get(), 60, 100);
        registerFlammable(fireBlock, VietnamDelightModBlocks.BOUGAINVILLEA.get(), 60, 100);
        registerFlammable(fireBlock, VietnamDelightModBlocks.DRIED_BOUGAINVILLEA.get(), 60, 100);
        registerFlammable(fireBlock, VietnamDelightModBlocks.BOUGAINVILLEA_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLOWERING_ORANGE_BOUGAINVILLEA_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLOWERING_PINK_BOUGAINVILLEA_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.WHITE_BOUGAINVILLEA_LEAVES.get(), 30, 60);
        registerFlammable(fireBlock, VietnamDelightModBlocks.FLOWERING_RED_BOUGAINVILLEA_LEAVES.get(), 30, 60);
        // This entry sits with the flowers but uses the plank-style 5/20 pair.
        registerFlammable(fireBlock, VietnamDelightModBlocks.BOUGAINVILLEA_TRUNK.get(), 5, 20);
    }

    /**
     * A null block is skipped silently. Any exception from the lookup or the invoke is caught and
     * logged, so one bad entry does not stop the remaining calls in registerFlammables.
     */
    private static void registerFlammable(FireBlock fireBlock, Block block, int flameOdds, int burnOdds) {
        if (block != null) {
            try {
                // Get the method once and cache it
                if (setFlammableMethod == null) {
                    // Try to get method by signature first (works in dev)
                    try {
                        // getDeclaredMethod only sees methods declared directly on FireBlock with
                        // exactly the (Block, int, int) parameters. If none is found under this
                        // name, the catch below retries with the other name string through the
                        // Forge helper.
                        setFlammableMethod = FireBlock.class.getDeclaredMethod("setFlammable", Block.class, int.class, int.class);
                    } catch (NoSuchMethodException e) {
                        // Fall back to ObfuscationReflectionHelper for SRG names (needed in production)
                        setFlammableMethod = ObfuscationReflectionHelper.findMethod(
                            FireBlock.class,
                            "m_53444_",  // SRG name that matches setFlammable in production
                            Block.class,
                            int.class,
                            int.class
                        );
                    }
                    // Needed because getDeclaredMethod can return a non-public method, and invoke
                    // would reject that with IllegalAccessException.
                    setFlammableMethod.setAccessible(true);
                }
                // The ints are boxed for the varargs call and must follow the declared order
                // Block, int, int. An exception thrown inside the target arrives wrapped in
                // InvocationTargetException, which the catch below also handles.
                setFlammableMethod.invoke(fireBlock, block, flameOdds, burnOdds);
            } catch (Exception e) {
                // Nothing is rethrown, so a failure only shows up in the log, with the block's
                // toString.
                VietnamDelightMod.LOGGER.error("Failed to register flammable block: " + block, e);
            }
        }
    }

    /**
     * For axe stripping, maps durian and flamboyant logs and wood to their stripped blocks. Every
     * other block and tool action is left alone, so the event keeps whatever result it already
     * had.
     */
    @SubscribeEvent
    public static void onToolModification(BlockEvent.BlockToolModificationEvent event) {
        // == compares by reference, so only the exact AXE_STRIP instance matches and all other
        // actions fall through.
        if (event.getToolAction() == ToolActions.AXE_STRIP) {
            BlockState state = event.getState();

            if (state.m_60713_(VietnamDelightModBlocks.DURIAN_LOG.get())) {
                // Starts from the stripped block's m_49966_() state and copies in the
                // RotatedPillarBlock.f_55923_ value read from the original. Without the copy, the
                // stripped block would always take the default value of that property.
                event.setFinalState(VietnamDelightModBlocks.STRIPPED_DURIAN_LOG.get()
                    .m_49966_().m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_)));
            } else if (state.m_60713_(VietnamDelightModBlocks.DURIAN_WOOD.get())) {
                event.setFinalState(VietnamDelightModBlocks.STRIPPED_DURIAN_WOOD.get()
                    .m_49966_().m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_)));
            } else if (state.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_LOG.get())) {
                event.setFinalState(VietnamDelightModBlocks.STRIPPED_FLAMBOYANT_LOG.get()
                    .m_49966_().m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_)));
            } else if (state.m_60713_(VietnamDelightModBlocks.FLAMBOYANT_WOOD.get())) {
                event.setFinalState(VietnamDelightModBlocks.STRIPPED_FLAMBOYANT_WOOD.get()
                    .m_49966_().m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_)));
            }
        }
    }
}

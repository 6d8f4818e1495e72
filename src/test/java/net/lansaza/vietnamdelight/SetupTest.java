/*
 * Checks that the mod's registrations and setup hooks took effect by reading registries and
 * vanilla tables and, where the behaviour needs a world, by acting in one. Tests that only read
 * state call StandInLauncher.load() first. The others take a level from Game.world() and a player
 * from Game.player, use an item on a block through Game.useOn, and then read the block back. The
 * private helpers has, burnTime and strip each back one kind of assertion and keep no state of
 * their own.
 */
package net.lansaza.vietnamdelight;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import net.lansaza.vietnamdelight.init.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.Direction.Axis;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class SetupTest {
    /**
     * Shared spot for the world-based checks. Each check places its own block here before acting,
     * so one check's result never feeds into the next.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Test
    void everyRegisteredEntryResolvesAndTheSetupRan() throws Exception {
        StandInLauncher.load();
        // Reflection walks the public fields of every registration holder. get(null) reads them as
        // statics, the pattern match skips anything that is not a RegistryObject, and the entry's
        // id is the failure message, so an unresolved entry is named.
        for (Class<?> c : List.of(VietnamDelightModBlocks.class, VietnamDelightModItems.class, VietnamDelightModBlockEntities.class,
                VietnamDelightModEntities.class, VietnamDelightModMenus.class, VietnamDelightModMobEffects.class, VietnamDelightModParticleTypes.class,
                VietnamDelightModSounds.class, VietnamDelightModTabs.class, VietnamDelightModFeatures.class, ModFeatures.class, ModRecipeTypes.class,
                ModRecipeSerializers.class))
            for (Field f : c.getFields())
                if (f.get(null) instanceof RegistryObject<?> o) assertNotNull(o.get(), o.getId().toString());
        // These checks depend on setup work beyond registration. The jade rabbit needs a non-null
        // DefaultAttributes entry, and both durian shell items must be keys in DispenserBlock's
        // map.
        assertNotNull(DefaultAttributes.m_22297_(VietnamDelightModEntities.JADE_RABBIT.get()));
        assertTrue(DispenserBlock.f_52661_.containsKey(VietnamDelightModItems.DURIAN_SHELL.get()));
        assertTrue(DispenserBlock.f_52661_.containsKey(VietnamDelightModItems.EXPLOSIVE_DURIAN_SHELL.get()));
    }

    @Test
    void creativeTabsHoldTheModsItems() {
        StandInLauncher.load();
        // The mod's own tab must list both items; has fails if either is absent.
        assertTrue(has(VietnamDelightModTabs.VIET_NAM_DELIGHT.get().m_260957_(), VietnamDelightModItems.PAINTBRUSH.get(), VietnamDelightModItems.PIA_CAKE.get()));
        // Vanilla tabs are fetched from the active registry by their key's location rather than
        // being held directly.
        var tabs = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_);
        assertTrue(has(tabs.getValue(CreativeModeTabs.f_256731_.m_135782_()).m_260957_(), VietnamDelightModItems.JADE_RABBIT_SPAWN_EGG.get()));
        assertTrue(has(tabs.getValue(CreativeModeTabs.f_256776_.m_135782_()).m_260957_(), VietnamDelightModItems.MARIGOLD.get(),
                VietnamDelightModBlocks.BOUGAINVILLEA_TRUNK.get().m_5456_()));
        // This negative check shows the marigold is not added to the tab that holds the spawn egg,
        // so tab filling is decided per tab.
        assertFalse(has(tabs.getValue(CreativeModeTabs.f_256731_.m_135782_()).m_260957_(), VietnamDelightModItems.MARIGOLD.get()));
    }

    /**
     * Passes only when every given item is, by identity, the item of at least one stack. Stack
     * counts are ignored, and an empty items list passes.
     */
    private static boolean has(Collection<ItemStack> stacks, Item... items) {
        for (Item i : items) if (stacks.stream().noneMatch(s -> s.m_41720_() == i)) return false;
        return true;
    }

    @Test
    void farmersSellBananasAtLevelOne() {
        Game.world();
        // TRADES is keyed by profession and then by trade level. Level 1 must hold exactly two
        // listings, the banana first and the bunch second, and level 2 must stay empty.
        List<VillagerTrades.ItemListing> trades = StandInLauncher.TRADES.get(VillagerProfession.f_35590_).get(1);
        assertEquals(2, trades.size());
        // Both listings are called with null arguments, so they must build their offers without
        // reading them.
        MerchantOffer banana = trades.get(0).m_213663_(null, null), bunch = trades.get(1).m_213663_(null, null);
        assertEquals(VietnamDelightModItems.BANANA.get(), banana.m_45352_().m_41720_());
        // The banana offer yields a stack of three bananas. The value 5 here, and 10 for the
        // bunch, are the numbers each offer must report.
        assertEquals(3, banana.m_45352_().m_41613_());
        assertEquals(Items.f_42616_, banana.m_45368_().m_41720_());
        assertEquals(5, banana.m_45373_());
        assertEquals(VietnamDelightModItems.GREEN_BANANA_BUNCH.get(), bunch.m_45352_().m_41720_());
        assertEquals(10, bunch.m_45373_());
        assertTrue(StandInLauncher.TRADES.get(VillagerProfession.f_35590_).get(2).isEmpty());
    }

    @Test
    void compostFireAndFlowerPots() {
        ServerLevel level = Game.world();
        // Composter chances are compared as exact floats. Block-based entries, such as the
        // sapling, are looked up through the block's item.
        assertEquals(0.65f, ComposterBlock.f_51914_.get(VietnamDelightModItems.MARIGOLD.get()));
        assertEquals(0.3f, ComposterBlock.f_51914_.get(VietnamDelightModBlocks.DURIAN_SAPLING.get().m_5456_()));
        assertEquals(0.4f, ComposterBlock.f_51914_.get(VietnamDelightModItems.BANANA_LEAF.get()));
        // Flammability is read back through the FireBlock instance using each block's default
        // state; 5, 20 and 100 are the values the mod must have registered.
        FireBlock fire = (FireBlock) Blocks.f_50083_;
        assertEquals(5, fire.m_221166_(VietnamDelightModBlocks.DURIAN_LOG.get().m_49966_()));
        assertEquals(20, fire.m_221164_(VietnamDelightModBlocks.FLAMBOYANT_PLANKS.get().m_49966_()));
        assertEquals(100, fire.m_221164_(VietnamDelightModBlocks.MARIGOLD.get().m_49966_()));
        ServerPlayer player = Game.player(level);
        // For each plant, the spot is reset and the plant's item is used on its top face. The
        // resulting block's id must be potted_ plus the plant's id path, so marigold must give
        // potted_marigold.
        for (RegistryObject<Block> plant : List.of(VietnamDelightModBlocks.DURIAN_SAPLING, VietnamDelightModBlocks.MARIGOLD,
                VietnamDelightModBlocks.BOUGAINVILLEA_SAPLING, VietnamDelightModBlocks.KUMQUAT_BUSH)) {
            level.m_7731_(POS, Blocks.f_50276_.m_49966_(), 3);
            Game.useOn(player, new ItemStack(plant.get()), POS, Direction.UP);
            assertEquals("potted_" + plant.getId().m_135815_(), ForgeRegistries.BLOCKS.getKey(level.m_8055_(POS).m_60734_()).m_135815_());
        }
    }

    @Test
    void fuelBurnTimes() {
        StandInLauncher.load();
        assertEquals(800, burnTime(new ItemStack(VietnamDelightModItems.DRIED_BANANA_LEAF.get())));
        assertEquals(200, burnTime(new ItemStack(VietnamDelightModItems.NIPA_LEAF.get())));
        assertEquals(250, burnTime(new ItemStack(VietnamDelightModBlocks.NIPA_ROOTS.get())));
        assertEquals(100, burnTime(new ItemStack(VietnamDelightModBlocks.DRIED_BOUGAINVILLEA.get())));
        assertEquals(0, burnTime(new ItemStack(VietnamDelightModItems.BANANA.get())));
    }

    /** What a furnace asks of a fuel stack. */
    private static int burnTime(ItemStack stack) {
        // Burn time is asked for RecipeType.f_44108_. The banana's expected 0 means it must not
        // count as fuel there.
        return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_);
    }

    @Test
    void axeStripsDurianAndFlamboyantKeepingTheAxis() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        // Logs and woods of both species are each checked on X or Z, and strip asserts that the
        // chosen axis survives.
        strip(level, player, VietnamDelightModBlocks.DURIAN_LOG.get(), Axis.X, VietnamDelightModBlocks.STRIPPED_DURIAN_LOG.get());
        strip(level, player, VietnamDelightModBlocks.DURIAN_WOOD.get(), Axis.Z, VietnamDelightModBlocks.STRIPPED_DURIAN_WOOD.get());
        strip(level, player, VietnamDelightModBlocks.FLAMBOYANT_LOG.get(), Axis.Z, VietnamDelightModBlocks.STRIPPED_FLAMBOYANT_LOG.get());
        strip(level, player, VietnamDelightModBlocks.FLAMBOYANT_WOOD.get(), Axis.X, VietnamDelightModBlocks.STRIPPED_FLAMBOYANT_WOOD.get());
        // Planks get the same item use and must stay planks, so stripping must leave them alone.
        level.m_7731_(POS, VietnamDelightModBlocks.DURIAN_PLANKS.get().m_49966_(), 3);
        Game.useOn(player, new ItemStack(Items.f_42386_), POS, Direction.UP);
        assertEquals(VietnamDelightModBlocks.DURIAN_PLANKS.get(), level.m_8055_(POS).m_60734_());
    }

    /**
     * Places the log with the given axis and uses Items.f_42386_ on its top face. It then expects
     * the stripped block, carrying the same axis value.
     */
    private static void strip(ServerLevel level, ServerPlayer player, Block log, Axis axis, Block stripped) {
        level.m_7731_(POS, log.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, axis), 3);
        Game.useOn(player, new ItemStack(Items.f_42386_), POS, Direction.UP);
        BlockState s = level.m_8055_(POS);
        assertEquals(stripped, s.m_60734_());
        assertEquals(axis, s.m_61143_(RotatedPillarBlock.f_55923_));
    }
}

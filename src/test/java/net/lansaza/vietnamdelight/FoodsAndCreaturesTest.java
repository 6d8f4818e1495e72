/*
 * Tests cicada blocks, fermented pork, the fish trap, foods, mob effects and typed mooncake
 * baking. Each test builds its own level and player from Game, and the static helpers take the
 * level as an argument. Game.ticks advances time, and timings are checked right at their edges,
 * for example 11999 ticks and then one more. drops removes the item entities it returns, so each
 * call sees only the items dropped since the last call.
 */
package net.lansaza.vietnamdelight;

import static net.lansaza.vietnamdelight.init.VietnamDelightModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.lansaza.vietnamdelight.block.CicadasBlock;
import net.lansaza.vietnamdelight.block.CicadasBlock.Variant;
import net.lansaza.vietnamdelight.block.FermentedPorkBlock;
import net.lansaza.vietnamdelight.block.FermentedPorkStage;
import net.lansaza.vietnamdelight.block.FishTrapBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.lansaza.vietnamdelight.item.UnbakedMooncakeItem;
import net.lansaza.vietnamdelight.world.inventory.FishTrapGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import vectorwing.farmersdelight.common.registry.ModEffects;

class FoodsAndCreaturesTest {
    private static final Direction N = Direction.NORTH;
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    // ---- cicadas ----

    @Test
    void cicadasTakeTheirVariantFromWhatTheyAreGiven() {
        ServerLevel level = Game.world();
        ServerPlayer p = Game.player(level);
        // a and b are where the cicadas end up after being used on the NORTH and SOUTH faces of a
        // single log.
        BlockPos log = logs(level, 1), a = log.m_122012_(), b = log.m_122019_();
        Game.useOn(p, new ItemStack(CICADAS.get()), log, N);
        Game.useOn(p, new ItemStack(CICADAS.get()), log, Direction.SOUTH);
        // Each stack holds 2, so a count of 1 afterwards shows that one use took exactly one item.
        ItemStack book = new ItemStack(Items.f_42517_, 2), nugget = new ItemStack(Items.f_42587_, 2), gold = new ItemStack(GOLDEN_FLAMBOYANT_FLOWER.get(), 2);
        Game.useOn(p, book, a, N);
        Game.useOn(p, nugget, b, N);
        assertEquals(List.of(Variant.NERD, Variant.RICH, 1, 1), List.of(variant(level, a), variant(level, b), book.m_41613_(), nugget.m_41613_()));
        Game.useOn(p, ItemStack.f_41583_, a, N);
        // The message must be two or more words, each "bz" followed by one or more "z", separated
        // by single spaces.
        assertTrue(p.lastClientMessage.getString().matches("bzz+( bzz+)+"), p.lastClientMessage.getString());
        // Feeding the golden flower to RICH cicadas takes one flower and drops exactly one stack,
        // either a nugget or Items.f_42749_.
        Game.useOn(p, gold, b, N);
        List<ItemStack> got = drops(level);
        assertEquals(1, gold.m_41613_());
        assertTrue(got.size() == 1 && (got.get(0).m_150930_(Items.f_42587_) || got.get(0).m_150930_(Items.f_42749_)), got.toString());
    }

    @Test
    void unfitItemsLeaveCicadasAndCreativeKeepsTheItem() {
        ServerLevel level = Game.world();
        ServerPlayer p = Game.player(level);
        BlockPos log = logs(level, 1), a = log.m_122012_();
        Game.useOn(p, new ItemStack(CICADAS.get()), log, N);
        // A flamboyant flower does not change NORMAL cicadas.
        Game.useOn(p, new ItemStack(FLAMBOYANT_FLOWER.get()), a, N);
        assertEquals(Variant.NORMAL, variant(level, a));
        p.m_150110_().f_35937_ = true;
        ItemStack nugget = new ItemStack(Items.f_42587_);
        Game.useOn(p, nugget, a, N);
        assertEquals(List.of(Variant.RICH, 1), List.of(variant(level, a), nugget.m_41613_())); // creative keeps the nugget
        // Cicadas that are already RICH refuse a book: the use returns PASS and the variant stays.
        assertEquals(InteractionResult.PASS, Game.useOn(p, new ItemStack(Items.f_42517_), a, N));
        assertEquals(Variant.RICH, variant(level, a));
    }

    @Test
    void coupleBreedsOnLogsThenSadCicadasCheerUpAndBonemealCrops() {
        ServerLevel level = Game.world();
        ServerPlayer p = Game.player(level);
        BlockPos log = logs(level, 3), c = log.m_122012_();
        level.m_46597_(c, VietnamDelightModBlocks.CICADAS.get().m_49966_().m_61124_(CicadasBlock.VARIANT, Variant.COUPLE)); // couples come from the tree features
        ItemStack flower = new ItemStack(FLAMBOYANT_FLOWER.get(), 3);
        // One flower given to the couple adds 2 to 4 cicadas to the 3×3×3 box. The original block
        // is subtracted.
        Game.useOn(p, flower, c, N);
        int babies = cicadasAround(level, log) - 1;
        assertTrue(babies >= 2 && babies <= 4, "babies " + babies);
        Game.useOn(p, flower, c, N); // cooling down
        // The flower stack going from 3 to 2 over two uses shows that the use during cooldown
        // neither consumed a flower nor bred.
        assertEquals(List.of(babies, 2), List.of(cicadasAround(level, log) - 1, flower.m_41613_()));
        // With m_20260_ set to true, an empty-hand use makes the cicadas SAD and drops a cicadas
        // item.
        p.m_20260_(true);
        Game.useOn(p, ItemStack.f_41583_, c, N);
        p.m_20260_(false);
        assertEquals(Variant.SAD, variant(level, c));
        assertTrue(drops(level).get(0).m_150930_(CICADAS.get()));
        Game.useOn(p, flower, c, N);
        assertEquals(Variant.HAPPY, variant(level, c));
        BlockPos crop = c.m_7918_(3, 0, 0);
        level.m_46597_(crop.m_7495_(), Blocks.f_50093_.m_49966_());
        level.m_46597_(crop, VietnamDelightModBlocks.GARLIC_CROP.get().m_49966_());
        BlockState seedling = level.m_8055_(crop);
        // 6000 ticks is 5 minutes at 20 ticks per second, the top of that window. Some change to
        // the garlic seedling is all the test needs.
        Game.ticks(level, 6000); // the happy action comes within 1 to 5 minutes
        assertNotSame(seedling, level.m_8055_(crop));
    }

    @Test
    void cicadasPutChickensAndFrogsInLoveAndMayTameParrots() {
        ServerLevel level = Game.world();
        ServerPlayer p = Game.player(level);
        Chicken chicken = new Chicken(EntityType.f_20555_, level), chick = new Chicken(EntityType.f_20555_, level);
        Frog frog = new Frog(EntityType.f_217012_, level);
        Parrot parrot = new Parrot(EntityType.f_20508_, level);
        // An age of -24000 makes this chicken a baby, which must not fall in love.
        chick.m_146762_(-24000);
        ItemStack cicadas = new ItemStack(CICADAS.get(), 64);
        p.m_21008_(MAIN, cicadas);
        assertEquals(InteractionResult.SUCCESS, p.m_36157_(chicken, MAIN));
        p.m_36157_(frog, MAIN);
        p.m_36157_(chick, MAIN);
        // The adult chicken and the frog fall in love and the chick does not. The stack drops from
        // 64 to 62, so the chick's use costs nothing.
        assertEquals(List.of(true, true, false, 62), List.of(chicken.m_27593_(), frog.m_27593_(), chick.m_27593_(), cicadas.m_41613_()));
        // At those odds, the chance that all 200 tries fail is 0.9^200, about 7 × 10^-10.
        for (int tries = 0; !parrot.m_21824_() && tries < 200; tries++) { // a 1 in 10 chance a try
            // Each try gets a new single cicada so the test can check that every try uses it up.
            p.m_21008_(MAIN, cicadas = new ItemStack(CICADAS.get()));
            p.m_36157_(parrot, MAIN);
            assertTrue(cicadas.m_41619_());
        }
        assertTrue(parrot.m_21824_());
    }

    // ---- fermented pork ----

    @Test
    void fermentedPorkIsWrappedFermentsIsUnwrappedAndRots() {
        ServerLevel level = Game.world();
        ServerPlayer p = Game.player(level);
        BlockPos pos = logs(level, 1).m_7494_();
        // The pork is placed on the UP face of the log below pos.
        Game.useOn(p, new ItemStack(FERMENTED_PORK.get()), pos.m_7495_(), Direction.UP);
        ItemStack leaf = new ItemStack(BANANA_LEAF.get(), 2);
        Game.useOn(p, leaf, pos, Direction.UP);
        assertEquals(List.of(FermentedPorkStage.WRAPPED, 1), List.of(stage(level, pos), leaf.m_41613_()));
        Game.ticks(level, 6000);
        // Halfway through, using Items.f_42524_ reports the time left: 6000 ticks is 5 minutes.
        Game.useOn(p, new ItemStack(Items.f_42524_), pos, Direction.UP);
        assertEquals("5p 00s", p.lastClientMessage.getString());
        // 6000 + 5999 ticks is still WRAPPED, and two more cross the 12000 mark.
        Game.ticks(level, 5999);
        assertEquals(FermentedPorkStage.WRAPPED, stage(level, pos));
        Game.ticks(level, 2); // fermented, and it keeps
        assertEquals(FermentedPorkStage.WRAPPED_FERMENTED, stage(level, pos));
        Game.useOn(p, ItemStack.f_41583_, pos, Direction.UP);
        assertEquals(FermentedPorkStage.FERMENTED, stage(level, pos));
        // Once unwrapped, fermented pork rots exactly 12000 ticks later.
        Game.ticks(level, 11999);
        assertEquals(FermentedPorkStage.FERMENTED, stage(level, pos));
        Game.ticks(level, 1);
        assertTrue(level.m_8055_(pos).m_60713_(VietnamDelightModBlocks.ROTTEN_FERMENTED_PORK.get()));
    }

    @Test
    void porkLeftRawOrWrappedTooLongRots() {
        ServerLevel level = Game.world();
        BlockPos raw = new BlockPos(0, 64, 0), kept = new BlockPos(5, 64, 0);
        level.m_46597_(raw, pork(FermentedPorkStage.RAW));
        level.m_46597_(kept, pork(FermentedPorkStage.WRAPPED_FERMENTED));
        // Raw pork and wrapped fermented pork both last exactly 12000 ticks and rot on the next
        // tick.
        Game.ticks(level, 11999);
        assertEquals(List.of(FermentedPorkStage.RAW, FermentedPorkStage.WRAPPED_FERMENTED), List.of(stage(level, raw), stage(level, kept)));
        Game.ticks(level, 1);
        assertTrue(level.m_8055_(raw).m_60713_(VietnamDelightModBlocks.ROTTEN_FERMENTED_PORK.get()));
        assertTrue(level.m_8055_(kept).m_60713_(VietnamDelightModBlocks.ROTTEN_FERMENTED_PORK.get()));
    }

    @Test
    void porkDropsByStage() {
        ServerLevel level = Game.world();
        BlockPos pos = new BlockPos(0, 64, 0);
        // Each stage is broken in turn. Raw gives the pork item back. Wrapped gives one banana
        // leaf and 2 or 3 of Items.f_42485_. Every other stage gives 3 to 9 rolls.
        for (FermentedPorkStage s : FermentedPorkStage.values()) {
            level.m_46597_(pos, pork(s));
            level.m_46961_(pos, true);
            List<ItemStack> got = drops(level);
            switch (s) {
                case RAW -> assertEquals(1, count(got, FERMENTED_PORK.get()));
                case WRAPPED -> assertTrue(count(got, BANANA_LEAF.get()) == 1 && count(got, Items.f_42485_) >= 2 && count(got, Items.f_42485_) <= 3, got.toString());
                default -> assertTrue(count(got, FERMENTED_PORK_ROLL.get()) >= 3 && count(got, FERMENTED_PORK_ROLL.get()) <= 9, got.toString());
            }
        }
    }

    // ---- fish trap ----

    @Test
    void fishTrapCatchesFishNearARiverFasterWithBait() {
        ServerLevel level = riverWorld();
        ServerPlayer p = Game.player(level);
        // The trap stands in water at x = 0, 6 blocks east of the river edge.
        BlockPos pos = placeTrap(level, p, 0, true);
        assertTrue(level.m_8055_(pos).m_61143_(FishTrapBlock.WATERLOGGED));
        Game.useOn(p, ItemStack.f_41583_, pos, Direction.UP);
        // Opening the trap with an empty hand sets the player's open menu, which is cast to the
        // trap's menu.
        FishTrapGuiMenu menu = (FishTrapGuiMenu) p.f_36096_;
        p.m_150109_().m_6836_(1, new ItemStack(APPLE_SNAIL.get(), 2));
        p.m_150109_().m_6836_(2, new ItemStack(Items.f_42517_));
        menu.m_7648_(p, 38); // shift-click the snails from the hotbar
        menu.m_7648_(p, 39); // a book is no bait
        Container trap = (Container) level.m_7702_(pos);
        // Both snails moved into trap slot 0, and the book stayed in player slot 2.
        assertEquals(List.of(2, 1), List.of(trap.m_8020_(0).m_41613_(), p.m_150109_().m_8020_(2).m_41613_()));
        // The first catch comes at exactly 2000 ticks and uses one snail.
        Game.ticks(level, 1999);
        assertEquals(0, fish(trap));
        Game.ticks(level, 1);
        assertEquals(List.of(1, 1), List.of(fish(trap), trap.m_8020_(0).m_41613_()));
        // Baited catches come every 2000 ticks (at 2000 and 4000), and the unbaited catch comes
        // 4000 ticks later, at 8000. So there are 2 fish at 7999 ticks and 3 at 8000.
        Game.ticks(level, 2000 + 3999); // the last snail, then a catch without bait
        assertEquals(2, fish(trap));
        Game.ticks(level, 1);
        assertEquals(3, fish(trap));
        level.m_46961_(pos, true);
        // All stacks dropped by breaking the trap must hold 3 items in total.
        assertEquals(3, drops(level).stream().mapToInt(ItemStack::m_41613_).sum());
    }

    @Test
    void fishTrapOutOfWaterOrFarFromRiverCatchesNothing() {
        ServerLevel level = riverWorld();
        ServerPlayer p = Game.player(level);
        // The dry trap is at x = 0 with no water. The far trap is at x = 20, 26 blocks from the
        // river edge.
        BlockPos dry = placeTrap(level, p, 0, false), far = placeTrap(level, p, -1, true);
        Game.ticks(level, 4000);
        assertEquals(List.of(false, 0, 0), List.of(level.m_8055_(dry).m_61143_(FishTrapBlock.WATERLOGGED), fish((Container) level.m_7702_(dry)), fish((Container) level.m_7702_(far))));
    }

    // ---- foods and drinks ----

    @Test
    void eatingGivesFoodAndEffectsAndLeavesTheContainer() {
        ServerLevel level = Game.world();
        ServerPlayer p = Game.player(level);
        // Rows are {registry object of the food, effect it must give, item left in the hand after
        // eating}.
        Object[][] foods = {
            {LOTUS_EMBRYO_TEA, MobEffects.f_19598_, Items.f_42590_}, {WHITE_LOTUS_FLOWER_TEA, MobEffects.f_19591_, Items.f_42590_},
            {PURPLE_LOTUS_FLOWER_TEA, MobEffects.f_19611_, Items.f_42590_}, {YELLOW_LOTUS_FLOWER_TEA, MobEffects.f_19617_, Items.f_42590_},
            {BANYAN_FLOWER_TEA, MobEffects.f_19621_, Items.f_42590_}, {FISH_SAUCE, VietnamDelightModMobEffects.SALTY.get(), Items.f_42590_},
            {GAC_STICKY_RICE, ModEffects.COMFORT.get(), Items.f_42399_}, {FIVE_COLORED_STICKY_RICE, ModEffects.COMFORT.get(), Items.f_42399_},
            {SALTED_EGG, VietnamDelightModMobEffects.SALTY.get(), Items.f_41852_}, {TAMARIND, VietnamDelightModMobEffects.SOUR.get(), Items.f_41852_},
            {LIME, VietnamDelightModMobEffects.SOUR.get(), Items.f_41852_}};
        for (Object[] f : foods) {
            Item food = ((RegistryObject<Item>) f[0]).get();
            // Effects are reset and the food level is set to 0, so after eating, the food level
            // must equal the item's nutrition.
            p.m_21219_();
            p.m_36324_().m_38705_(0);
            ItemStack left = eat(level, p, food);
            assertEquals(food.m_41473_().m_38744_(), p.m_36324_().m_38702_(), food.toString());
            assertTrue(p.m_21023_((MobEffect) f[1]), food.toString());
            assertTrue(left.m_150930_((Item) f[2]), food + " left " + left);
        }
        // The player is set burning with m_20254_(5) before eating the soup.
        p.m_20254_(5);
        assertTrue(eat(level, p, LOTUS_RHIZOME_SWEET_SOUP.get()).m_150930_(Items.f_42590_));
        assertFalse(p.m_6060_()); // the sweet soup puts the fire out
    }

    // ---- mob effects ----

    @Test
    void saltyStopsHealingSmellMarksVillagersSlipperyComesFromBruisedBananas() {
        ServerLevel level = Game.world();
        ServerPlayer p = Game.player(level);
        p.m_21153_(10);
        // At 10 health under SALTY for 40 ticks, healing by 4 does nothing. Once the effect has
        // run out, the same heal gives 14.
        p.m_7292_(new MobEffectInstance(VietnamDelightModMobEffects.SALTY.get(), 40));
        p.m_5634_(4);
        assertEquals(10, p.m_21223_());
        Game.ticks(level, 40);
        p.m_5634_(4);
        assertEquals(14, p.m_21223_());

        // Each villager stands on a log at y = 63, at x + 0.5.
        for (int x : new int[] {1, 8}) { // one villager within 3 blocks, one not
            level.m_46597_(new BlockPos(x, 63, 0), Blocks.f_50003_.m_49966_());
            Villager v = new Villager(EntityType.f_20492_, level);
            v.m_6034_(x + 0.5, 64, 0.5);
            level.m_7967_(v);
        }
        p.m_6034_(0.5, 64, 0.5);
        List<Double> seen = new ArrayList<>();
        Minecraft mc = Minecraft.m_91087_(); // the integrated client shows what the server sends
        // The particle provider records the x position of every particle of this type that the
        // client creates.
        mc.f_91061_.m_107381_(ParticleTypes.f_123792_, (o, l, x, y, z, dx, dy, dz) -> { seen.add(x); return null; });
        // A client level is needed for particles to be created. The finally block clears it, even
        // if a tick throws.
        mc.f_91073_ = new ClientLevel(level.m_46472_(), level.m_7465_());
        try {
            p.m_7292_(new MobEffectInstance(VietnamDelightModMobEffects.SMELL.get(), 201));
            Game.ticks(level, 201);
        } finally {
            mc.f_91073_ = null;
        }
        // At every 5 seconds (100 ticks), 201 ticks give emissions at 100 and at 200.
        assertEquals(2, seen.size()); // every 5 seconds
        // Every particle is near the villager at x = 1.5; none is near the one at x = 8.5.
        assertTrue(seen.stream().allMatch(x -> x < 4), seen.toString());

        BlockPos banana = new BlockPos(5, 64, 5);
        level.m_46597_(banana.m_7495_(), Blocks.f_50003_.m_49966_());
        level.m_46597_(banana, VietnamDelightModBlocks.BRUISED_BANANA.get().m_49966_());
        Chicken chicken = new Chicken(EntityType.f_20555_, level);
        // The chicken stands inside the bruised banana block, and within 5 ticks it must have
        // SLIPPERY.
        chicken.m_6034_(5.5, 64.5, 5.5);
        level.m_7967_(chicken);
        Game.ticks(level, 5);
        assertTrue(chicken.m_21023_(VietnamDelightModMobEffects.SLIPPERY.get()));
    }

    // ---- typed mooncakes ----

    @Test
    void typedMooncakeDoughIsStampedAndBakedByItsType() {
        ServerLevel level = Game.world();
        // The grid has no menu. The lotus seeds go in slot 0 and the dough in the centre, slot 4.
        TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        grid.m_6836_(0, new ItemStack(LOTUS_SEEDS.get()));
        grid.m_6836_(4, new ItemStack(UNBAKED_MOONCAKE.get()));
        // The first matching crafting recipe is assembled. It must yield dough that carries the
        // lotus seed type.
        ItemStack dough = level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).orElseThrow().m_5874_(grid, level.m_9598_());
        assertTrue(dough.m_150930_(UNBAKED_MOONCAKE.get()));
        assertEquals(LOTUS_SEED_MOONCAKE.get(), bake(level, dough).m_41720_());
    }

    @Test
    void smeltingBakesOnlyTheRequiredType() {
        ServerLevel level = Game.world();
        ItemStack taro = UnbakedMooncakeItem.setMooncakeType(new ItemStack(UNBAKED_MOONCAKE.get()), "taro");
        // Dough typed "taro", and dough with no type at all, must both find no smelting recipe, so
        // bake returns an empty stack.
        assertTrue(bake(level, taro).m_41619_());
        assertTrue(bake(level, new ItemStack(UNBAKED_MOONCAKE.get())).m_41619_()); // untyped dough is plain
    }

    // ---- helpers ----

    private static BlockPos logs(ServerLevel level, int height) {
        // A column of Blocks.f_50003_ rising from (0, 64, 0). Returns the bottom block.
        BlockPos log = new BlockPos(0, 64, 0);
        for (int y = 0; y < height; y++) level.m_46597_(log.m_6630_(y), Blocks.f_50003_.m_49966_());
        return log;
    }

    private static Variant variant(ServerLevel level, BlockPos pos) {
        return level.m_8055_(pos).m_61143_(CicadasBlock.VARIANT);
    }

    private static int cicadasAround(ServerLevel level, BlockPos log) {
        int n = 0;
        // Checks x and z within ±1 of the log and y from 0 to 2 above it, 27 positions in all.
        for (BlockPos q : BlockPos.m_121940_(log.m_7918_(-1, 0, -1), log.m_7918_(1, 2, 1)))
            if (level.m_8055_(q).m_60713_(VietnamDelightModBlocks.CICADAS.get())) n++;
        return n;
    }

    private static BlockState pork(FermentedPorkStage stage) {
        return VietnamDelightModBlocks.FERMENTED_PORK.get().m_49966_().m_61124_(FermentedPorkBlock.STAGE, stage);
    }

    private static FermentedPorkStage stage(ServerLevel level, BlockPos pos) {
        return level.m_8055_(pos).m_61143_(FermentedPorkBlock.STAGE);
    }

    /** A world with a river 6 blocks west of x=0. */
    private static ServerLevel riverWorld() {
        ServerLevel level = Game.world();
        // biomeAt is a function field on the test level. plains is whatever biome it gave at the
        // origin.
        ResourceKey<Biome> river = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("river")), plains = level.biomeAt.apply(BlockPos.f_121853_);
        // Every position with x ≤ -6 reports river; all others keep the origin's biome.
        level.biomeAt = q -> q.m_123341_() <= -6 ? river : plains;
        return level;
    }

    /** A fish trap placed by hand at row z on a log, into water or not. */
    private static BlockPos placeTrap(ServerLevel level, ServerPlayer p, int z, boolean water) {
        // A negative z moves the trap to x = 20, far from the river. Otherwise it is placed at x =
        // 0.
        BlockPos floor = new BlockPos(z < 0 ? 20 : 0, 64, z);
        level.m_46597_(floor, Blocks.f_50003_.m_49966_());
        if (water) level.m_46597_(floor.m_7494_(), Blocks.f_49990_.m_49966_());
        Game.useOn(p, new ItemStack(FISH_TRAP.get()), floor, Direction.UP);
        return floor.m_7494_();
    }

    private static int fish(Container trap) {
        int n = 0;
        // Starts at slot 1 to skip the bait in slot 0.
        for (int i = 1; i < trap.m_6643_(); i++) n += trap.m_8020_(i).m_41613_();
        return n;
    }

    /** Eats one from the main hand as the player does (use, then the use ticks); returns what is left in the hand. */
    private static ItemStack eat(ServerLevel level, ServerPlayer p, Item food) {
        // One item is put in the main hand, used, and given 40 ticks. The tests then read what
        // remains in the hand.
        p.m_21008_(MAIN, new ItemStack(food));
        p.m_21120_(MAIN).m_41682_(level, p, MAIN);
        Game.ticks(level, 40);
        return p.m_21120_(MAIN);
    }

    /** What a furnace with this in its input would bake. */
    private static ItemStack bake(ServerLevel level, ItemStack input) {
        SimpleContainer furnace = new SimpleContainer(input);
        // Looks up the smelting recipe for this input and returns an empty stack if none matches.
        return level.m_7465_().m_44015_(RecipeType.f_44108_, furnace, level).map(r -> r.m_5874_(furnace, level.m_9598_())).orElse(ItemStack.f_41583_);
    }

    /** Picks up the dropped items. */
    private static List<ItemStack> drops(ServerLevel level) {
        List<ItemStack> l = new ArrayList<>();
        // Only entities inside ±64 in x and z, and y 0 to 128, are taken.
        for (ItemEntity e : level.m_45976_(ItemEntity.class, new AABB(-64, 0, -64, 64, 128, 64))) {
            l.add(e.m_32055_());
            e.m_146870_();
        }
        return l;
    }

    private static int count(List<ItemStack> stacks, Item item) {
        return stacks.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }
}

/*
 * Tests the mod's crops, wild plants, bushes, peppercorn vines and overgrow meal against a test
 * level and player taken from Game. Each test builds its setup with set, acts through use, which
 * applies a stack to a block's UP face as the player, and advances growth with random ticks.
 * Results are read back with at, and with drops, which collects and removes the item entities so
 * that each call counts only what fell since the previous one. JUnit makes a new instance for each
 * test method, so every test gets its own level from Game.world().
 */
package net.lansaza.vietnamdelight;

import static net.lansaza.vietnamdelight.init.VietnamDelightModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.lansaza.vietnamdelight.block.BaseCropBlock;
import net.lansaza.vietnamdelight.block.BlackPeppercornCropBlock;
import net.lansaza.vietnamdelight.block.ChilisCropBlock;
import net.lansaza.vietnamdelight.block.KumquatBushBlock;
import net.lansaza.vietnamdelight.block.LimeTreeBlock;
import net.lansaza.vietnamdelight.block.PandanCropBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import vectorwing.farmersdelight.common.block.RichSoilFarmlandBlock;

class FarmingTest {
    /**
     * Used as the bare hand whenever a test picks from a plant; it is shared by all tests.
     */
    private static final ItemStack HAND = ItemStack.f_41583_;
    /**
     * The peppercorn vines' stage property. The tests expect 0 right after planting, 9 after nine
     * random ticks, and 10 on the block that grows above.
     */
    private static final IntegerProperty VINE = BlackPeppercornCropBlock.BLOCKSTATE;
    private final ServerLevel level = Game.world();
    private final ServerPlayer player = Game.player(level);

    @Test
    void fieldCropsArePlantedOnFarmlandAgedByBonemealAndTicksAndGiveTheirProduce() {
        // Each row is {item planted, item the harvest must yield}. A row with the same item twice
        // is a crop whose seed is also its produce.
        Item[][] crops = {{GARLIC.get(), GARLIC.get()}, {SHALLOT.get(), SHALLOT.get()}, {SCALLION.get(), SCALLION.get()},
                {TURMERIC.get(), TURMERIC.get()}, {GINGER.get(), GINGER.get()}, {LEMONGRASS.get(), LEMONGRASS.get()},
                {LOTOT_SEEDS.get(), LOTOT_LEAF.get()}, {MUNG_BEANS.get(), MUNG_BEANS.get()}, {GARLIC_CHIVES.get(), GARLIC_CHIVES.get()},
                {PANDAN_SPROUT.get(), PANDAN_LEAF.get()}, {BIRD_EYE_CHILIS_SEEDS.get(), BIRD_EYE_CHILIS.get()}};
        // Plots go at x = 2, 4, ... 22, with an empty column between neighbours.
        int x = 0;
        for (Item[] crop : crops) {
            BlockPos plant = farmland(x += 2, 0);
            ItemStack seeds = new ItemStack(crop[0], 2);
            // The seeds are used on the soil under the returned spot, so the crop should appear at
            // plant.
            use(seeds, plant.m_7495_());
            BlockState young = at(plant);
            assertInstanceOf(BonemealableBlock.class, young.m_60734_(), crop[0] + " plants its crop");
            // The crop must start in its block's default state, and only one of the two seeds may
            // be used up.
            assertSame(young.m_60734_().m_49966_(), young);
            assertEquals(1, seeds.m_41613_());
            use(new ItemStack(Items.f_42499_), plant);
            assertNotSame(young, at(plant), crop[0] + " bonemealed");
            // Random ticks run until the predicate holds, failing after 3000. The grown state must
            // still belong to the same block.
            BlockState grown = tickUntil(plant, s -> !s.m_60823_());
            assertSame(young.m_60734_(), grown.m_60734_());
            // Six harvests of the same grown state: it is restored before each break, and each
            // break drops its items.
            for (int i = 0; i < 6; i++) {
                set(plant, grown);
                level.m_46961_(plant, true);
            }
            // Over six breaks, a crop that only returned its seed plus at most one more would give
            // at most 6 × 2 = 12, so more than 12 proves extra produce. For a crop with distinct
            // produce, a single item is enough.
            assertTrue(drops().getOrDefault(crop[1], 0) > (crop[0] == crop[1] ? 12 : 0), crop[0] + " gives its produce"); // the seed and at most a second one
        }
    }

    @Test
    void seedsTakeOnlyFarmlandOrRichSoilAndCropsPopOffWhenTheSoilGoes() {
        BlockPos dirt = new BlockPos(0, 64, 0), rich = new BlockPos(2, 64, 0);
        set(dirt, Blocks.f_50493_.m_49966_());
        ItemStack garlic = new ItemStack(GARLIC.get()), chili = new ItemStack(BIRD_EYE_CHILIS_SEEDS.get());
        use(garlic, dirt);
        use(chili, dirt);
        assertTrue(at(dirt.m_7494_()).m_60795_());
        // Nothing was placed and both single-item stacks are still full, giving 1 + 1 = 2.
        assertEquals(2, garlic.m_41613_() + chili.m_41613_());
        set(rich, new RichSoilFarmlandBlock(BlockBehaviour.Properties.m_284310_()).m_49966_());
        use(garlic, rich);
        assertTrue(at(rich.m_7494_()).m_60713_(VietnamDelightModBlocks.GARLIC_CROP.get()));
        set(rich, Blocks.f_50493_.m_49966_());
        assertTrue(at(rich.m_7494_()).m_60795_());
        assertEquals(Map.of(GARLIC.get(), 1), drops());
    }

    @Test
    void cropsGrowOnlyInLightAndMoreOftenOnMoistFarmland() {
        // Dry plot: moisture 0 at x = 0. Moist plot: moisture 7 at x = 4.
        BlockPos dry = farmland(0, 0), moist = farmland(4, 7);
        BlockState young = VietnamDelightModBlocks.GARLIC_CROP.get().m_49966_();
        // skyLight is a field on the test level that the crop reads. At 8, 300 random ticks must
        // leave the seedling unchanged.
        level.skyLight = 8;
        set(dry, young);
        Game.randomTicks(level, dry, 300);
        assertSame(young, at(dry));
        level.skyLight = 15;
        int slow = growths(dry, young), fast = growths(moist, young); // 1 in 13 and 1 in 7 of 1000 ticks
        // With the stated odds, 1000 ticks average about 77 growths on dry soil and about 143 on
        // moist soil. The windows 50–105 and 115–175 allow for chance.
        assertTrue(slow > 50 && slow < 105, "dry " + slow);
        assertTrue(fast > 115 && fast < 175, "moist " + fast);
    }

    @Test
    void bonemealStopsAtFullGrowthAndGarlicChivesEndAtAnyFinalStageWithTheirProduce() {
        BlockPos plant = farmland(0, 0);
        BaseCropBlock garlic = (BaseCropBlock) VietnamDelightModBlocks.GARLIC_CROP.get(), chives = (BaseCropBlock) VietnamDelightModBlocks.GARLIC_CHIVES_CROP.get();
        ItemStack meal = new ItemStack(Items.f_42499_, 2);
        set(plant, garlic.withAge(4));
        use(meal, plant);
        assertTrue(garlic.isMaxAge(at(plant)));
        assertEquals(InteractionResult.PASS, use(meal, plant));
        assertEquals(1, meal.m_41613_());
        Set<Integer> finals = new HashSet<>();
        // Each of the 30 trials restarts garlic chives at age 3 and bonemeals them once. The stage
        // they land on must be final, so both checks on that state must be false.
        for (int i = 0; i < 30; i++) {
            set(plant, chives.withAge(3));
            use(new ItemStack(Items.f_42499_), plant);
            finals.add(chives.getAge(at(plant)));
            assertFalse(at(plant).m_60823_() || chives.m_7370_(level, plant, at(plant), false));
        }
        // Over 30 tries, each of 4, 5 and 6 must show up as a final stage.
        assertEquals(Set.of(4, 5, 6), finals);
        set(plant, chives.withAge(4));
        level.m_46961_(plant, true);
        // Age 4 counts as grown for garlic chives, so breaking it must give at least two of its
        // produce.
        assertTrue(drops().get(GARLIC_CHIVES.get()) >= 2);
    }

    @Test
    void youngCropsGiveBackOnlyTheirSeedAndMungBeanSproutsGiveBeanSprouts() {
        // Each crop is set one stage short of harvest: garlic at 4, chili at 8 (ripe is 9, as the
        // picking test shows), mung beans at 1.
        BlockPos garlic = farmland(0, 0), chili = farmland(2, 0), mung = farmland(4, 0);
        set(garlic, ((BaseCropBlock) VietnamDelightModBlocks.GARLIC_CROP.get()).withAge(4));
        set(chili, VietnamDelightModBlocks.CHILIS_CROP.get().m_49966_().m_61124_(ChilisCropBlock.AGE, 8));
        set(mung, ((BaseCropBlock) VietnamDelightModBlocks.MUNG_BEANS_CROP.get()).withAge(1));
        for (BlockPos p : List.of(garlic, chili, mung)) level.m_46961_(p, true);
        Map<Item, Integer> d = drops();
        // Only these three item kinds may drop. Young mung beans give bean sprouts rather than
        // beans.
        assertEquals(Set.of(GARLIC.get(), BIRD_EYE_CHILIS_SEEDS.get(), BEAN_SPROUTS.get()), d.keySet());
        // Both counts are positive integers, so a product of 1 means exactly one garlic and one
        // chili seed.
        assertEquals(1, d.get(GARLIC.get()) * d.get(BIRD_EYE_CHILIS_SEEDS.get()));
    }

    @Test
    void chiliAndPandanArePickedOnlyWhenGrownAndStepBackAStage() {
        // Chili at 8 and pandan at 3 are one stage below pickable, so bare-hand use must PASS.
        BlockPos chili = farmland(0, 0), pandan = farmland(2, 0);
        set(chili, VietnamDelightModBlocks.CHILIS_CROP.get().m_49966_().m_61124_(ChilisCropBlock.AGE, 8));
        set(pandan, VietnamDelightModBlocks.PANDAN_CROP.get().m_49966_().m_61124_(PandanCropBlock.AGE, 3));
        assertEquals(InteractionResult.PASS, use(HAND, chili));
        assertEquals(InteractionResult.PASS, use(HAND, pandan));
        set(chili, at(chili).m_61124_(ChilisCropBlock.AGE, 9));
        set(pandan, at(pandan).m_61124_(PandanCropBlock.AGE, 4));
        // Once ripe (chili 9, pandan 4), picking by hand sets chili back to 7 and pandan back to
        // 3, and drops each produce.
        use(HAND, chili);
        use(HAND, pandan);
        assertEquals(7, at(chili).m_61143_(ChilisCropBlock.AGE));
        assertEquals(3, at(pandan).m_61143_(PandanCropBlock.AGE));
        assertEquals(Set.of(BIRD_EYE_CHILIS.get(), PANDAN_LEAF.get()), drops().keySet());
    }

    @Test
    void gingerOvergrowsOnlyInTheRainAtAFewPercent() {
        BlockPos plant = farmland(0, 0);
        BaseCropBlock ginger = (BaseCropBlock) VietnamDelightModBlocks.GINGERS_CROP.get();
        // Each weather gets 400 bone meal trials from age 4. raining is a field on the test level.
        for (boolean rain : new boolean[] {false, true}) {
            level.raining = rain;
            int overgrown = 0;
            for (int i = 0; i < 400; i++) {
                set(plant, ginger.withAge(4));
                use(new ItemStack(Items.f_42499_), plant);
                if (at(plant).m_60713_(VietnamDelightModBlocks.OVERGROW_GINGER.get())) overgrown++;
                else assertTrue(ginger.isMaxAge(at(plant)));
            }
            // Without rain, no ginger may overgrow. In rain, 4 to 29 of 400 may, which is about 1%
            // to 7%.
            assertTrue(rain ? overgrown > 3 && overgrown < 30 : overgrown == 0, "rain " + rain + ": " + overgrown);
        }
    }

    @Test
    void wildPlantsTakeOverTheGrassAndDropTheSeedsOfTheirCrop() {
        // Rows are {wild plant item, the only item its break may drop}.
        Item[][] wild = {{WILD_GARLIC.get(), GARLIC.get()}, {WILD_BIRD_EYE_CHILIS.get(), BIRD_EYE_CHILIS_SEEDS.get()},
                {WILD_KUMQUAT_BUSH.get(), KUMQUAT_SEEDS.get()}, {WILD_LIME_TREE.get(), LIME.get()}};
        for (int i = 0; i < wild.length; i++) {
            BlockPos grass = new BlockPos(i * 2, 64, 0);
            set(grass, Blocks.f_50440_.m_49966_());
            // The wild plant is used on grass at x = 0, 2, 4, 6. Ten game ticks must then turn
            // that grass into Blocks.f_50546_.
            use(new ItemStack(wild[i][0]), grass);
            Game.ticks(level, 10);
            assertTrue(at(grass).m_60713_(Blocks.f_50546_), wild[i][0] + " turns its grass to coarse dirt");
            // Breaking the plant above the soil must yield only its crop's seed item, at most 3 of
            // them.
            level.m_46961_(grass.m_7494_(), true);
            Map<Item, Integer> d = drops();
            assertEquals(Set.of(wild[i][1]), d.keySet());
            assertTrue(d.get(wild[i][1]) <= 3);
        }
    }

    @Test
    void kumquatAndLimeSeedlingsBecomeBushesThatArePickedAgainAndAgainAndAKumquatBushIsPotted() {
        // The pot spot at x = 4 is not farmland; it is set to a pot later.
        BlockPos kumquat = farmland(0, 0), lime = farmland(2, 0), pot = new BlockPos(4, 64, 0);
        use(new ItemStack(KUMQUAT_SEEDS.get()), kumquat.m_7495_());
        use(new ItemStack(LIME_SEEDS.get()), lime.m_7495_());
        // The seedlings are ticked until they stop being their crop block, and must then be
        // exactly the bush's or tree's default state.
        assertSame(VietnamDelightModBlocks.KUMQUAT_BUSH.get().m_49966_(), tickUntil(kumquat, s -> !s.m_60713_(VietnamDelightModBlocks.KUMQUAT_CROP.get())));
        assertSame(VietnamDelightModBlocks.LIME_TREE.get().m_49966_(), tickUntil(lime, s -> !s.m_60713_(VietnamDelightModBlocks.LIME_CROP.get())));
        // A newly grown lime tree is not ripe after one more random tick, so picking by hand must
        // PASS.
        level.randomTickAt(lime);
        assertEquals(InteractionResult.PASS, use(HAND, lime));
        // Two rounds of picking. The kumquat is picked at stage 2 (green kumquat) and then at
        // stage 3 (ripe kumquat), while the lime is always picked at stage 3. The copy ripe exists
        // because the lambda needs an effectively final value.
        for (int stage = 2; stage <= 3; stage++) {
            int ripe = stage;
            tickUntil(kumquat, s -> s.m_61143_(KumquatBushBlock.BLOCKSTATE) == ripe);
            tickUntil(lime, s -> s.m_61143_(LimeTreeBlock.BLOCKSTATE) == 3);
            use(HAND, kumquat);
            use(HAND, lime);
            // Picking resets both plants to their default state.
            assertSame(VietnamDelightModBlocks.KUMQUAT_BUSH.get().m_49966_(), at(kumquat));
            assertSame(VietnamDelightModBlocks.LIME_TREE.get().m_49966_(), at(lime));
            assertEquals(Set.of(stage == 2 ? GREEN_KUMQUAT.get() : KUMQUAT.get(), LIME.get()), drops().keySet());
        }
        set(pot, Blocks.f_50276_.m_49966_());
        ItemStack bush = new ItemStack(KUMQUAT_BUSH.get());
        // The bush item used on Blocks.f_50276_ must become the potted kumquat bush and use the
        // item up.
        use(bush, pot);
        assertTrue(at(pot).m_60713_(VietnamDelightModBlocks.POTTED_KUMQUAT_BUSH.get()));
        assertTrue(bush.m_41619_());
    }

    @Test
    void peppercornVinesAttachToALogClimbItAndArePicked() {
        Item[] seeds = {BLACK_PEPPERCORN.get(), GREEN_PEPPERCORN.get(), WHITE_PEPPERCORN.get()};
        for (int i = 0; i < 3; i++) {
            // The vines sit 3 apart so that each one's column of three logs, at vine.m_122029_(),
            // does not touch another vine.
            BlockPos vine = farmland(i * 3, 0), top = vine.m_7494_();
            for (int y = 0; y < 3; y++) set(vine.m_122029_().m_6630_(y), Blocks.f_50002_.m_49966_());
            use(new ItemStack(seeds[i]), vine.m_7495_());
            assertEquals(0, at(vine).m_61143_(VINE));
            // The first random tick turns the vine to face its log. Nine ticks in all take VINE
            // from 0 to 9, one step per tick.
            level.randomTickAt(vine);
            assertEquals(Direction.WEST, at(vine).m_61143_(BlackPeppercornCropBlock.FACING), seeds[i] + " turns to its log");
            Game.randomTicks(level, vine, 8);
            assertEquals(9, at(vine).m_61143_(VINE));
            // At 9 the block above is still empty. The next tick places there a copy of the vine's
            // state, including its facing, with VINE set to 10.
            assertTrue(at(top).m_60795_());
            level.randomTickAt(vine);
            assertSame(at(vine).m_61124_(VINE, 10), at(top));
            Game.randomTicks(level, top, 3);
            // The upper vine reaches 13 after three ticks. Picking lowers each vine by one (9 to
            // 8, 13 to 12), and the two picks together drop at least two of the seed item.
            use(HAND, vine);
            use(HAND, top);
            assertEquals(8, at(vine).m_61143_(VINE));
            assertEquals(12, at(top).m_61143_(VINE));
            assertTrue(drops().get(seeds[i]) >= 2);
        }
    }

    @Test
    void peppercornsPlantOnlyOnFarmlandAndVinesLiveOnlyBesideALog() {
        BlockPos dirt = new BlockPos(0, 64, 0), lone = farmland(3, 0), vine = farmland(6, 0), log = vine.m_122029_();
        set(dirt, Blocks.f_50493_.m_49966_());
        ItemStack pepper = new ItemStack(BLACK_PEPPERCORN.get(), 2);
        // Planting on plain soil returns FAIL and places nothing.
        assertEquals(InteractionResult.FAIL, use(pepper, dirt));
        assertTrue(at(dirt.m_7494_()).m_60795_());
        use(pepper, lone.m_7495_());
        // With no log nearby, 20 random ticks leave the vine at its default state.
        Game.randomTicks(level, lone, 20);
        assertSame(VietnamDelightModBlocks.BLACK_PEPPERCORN_CROP.get().m_49966_(), at(lone));
        set(log, Blocks.f_50002_.m_49966_());
        set(vine, at(lone).m_61124_(VINE, 9));
        level.randomTickAt(vine);
        assertTrue(at(vine.m_7494_()).m_60795_(), "no log beside the block above: no climbing");
        set(log, Blocks.f_50016_.m_49966_());
        assertTrue(at(vine).m_60795_());
    }

    @Test
    void overgrowMealWhitensYoungBlackAndGreenVinesAndGrowsPlantsTwice() {
        // Six meals in all: two whiten the vines, one grows a vine, and two grow the kumquat. That
        // leaves 1, which the grown garlic must not take.
        ItemStack meal = new ItemStack(OVERGROW_MEAL.get(), 6);
        Item[] seeds = {BLACK_PEPPERCORN.get(), GREEN_PEPPERCORN.get()};
        BlockPos[] vines = {farmland(0, 0), farmland(3, 0)};
        for (int i = 0; i < 2; i++) {
            set(vines[i].m_122029_(), Blocks.f_50002_.m_49966_());
            use(new ItemStack(seeds[i]), vines[i].m_7495_());
            // Meal on a freshly planted black or green vine turns it into the white peppercorn
            // crop's default state.
            use(meal, vines[i]);
            assertSame(VietnamDelightModBlocks.WHITE_PEPPERCORN_CROP.get().m_49966_(), at(vines[i]));
        }
        // One random tick takes the white vine to 1, and the meal grows it twice to 3.
        level.randomTickAt(vines[0]);
        use(meal, vines[0]);
        assertEquals(3, at(vines[0]).m_61143_(VINE));
        BlockPos seedling = farmland(6, 0);
        BaseCropBlock kumquat = (BaseCropBlock) VietnamDelightModBlocks.KUMQUAT_CROP.get();
        set(seedling, kumquat.withAge(0));
        use(meal, seedling);
        assertSame(kumquat.withAge(2), at(seedling));
        set(seedling, kumquat.withAge(4));
        use(meal, seedling);
        assertSame(VietnamDelightModBlocks.KUMQUAT_BUSH.get().m_49966_(), at(seedling));
        assertEquals(1, meal.m_41613_());
        BaseCropBlock garlic = (BaseCropBlock) VietnamDelightModBlocks.GARLIC_CROP.get();
        set(seedling, garlic.withAge(garlic.getMaxAge()));
        assertEquals(InteractionResult.PASS, use(meal, seedling), "a grown crop does not use the meal up");
        assertEquals(1, meal.m_41613_());
    }

    @Test
    void overgrowMealFlowersBanyanAndTamarindLeavesSpreadsWaterHyacinthAndLeavesOtherBlocks() {
        // Four meals: three succeed and the dirt returns PASS, leaving 1.
        ItemStack meal = new ItemStack(OVERGROW_MEAL.get(), 4);
        // The spots are 20 blocks apart, so the counting cubes of radius 1 and 2 never overlap.
        BlockPos banyan = new BlockPos(0, 70, 0), tamarind = new BlockPos(20, 70, 0), hyacinth = new BlockPos(40, 64, 0), dirt = new BlockPos(60, 64, 0);
        set(banyan, VietnamDelightModBlocks.FLOWERING_BANYAN_LEAVES.get().m_49966_());
        set(tamarind, VietnamDelightModBlocks.FLOWERING_TAMARIND_LEAVES.get().m_49966_());
        // A 5×5 layer of Blocks.f_49990_ one block below the hyacinth, for the new plants to
        // spread onto.
        for (BlockPos p : BlockPos.m_121940_(hyacinth.m_7918_(-2, -1, -2), hyacinth.m_7918_(2, -1, 2))) set(p, Blocks.f_49990_.m_49966_());
        set(hyacinth, VietnamDelightModBlocks.WATER_HYACINTH.get().m_49966_());
        set(dirt, Blocks.f_50493_.m_49966_());
        for (BlockPos p : List.of(banyan, tamarind, hyacinth)) assertEquals(InteractionResult.SUCCESS, use(meal, p));
        assertEquals(InteractionResult.PASS, use(meal, dirt));
        assertEquals(1, meal.m_41613_());
        // Each leaf block must get exactly one flower in the 27-block cube around it.
        assertEquals(1, count(banyan, 1, VietnamDelightModBlocks.BANYAN_FLOWER.get()));
        assertEquals(1, count(tamarind, 1, VietnamDelightModBlocks.TAMARIND_FLOWERS.get()));
        int plants = count(hyacinth, 2, VietnamDelightModBlocks.WATER_HYACINTH.get(), VietnamDelightModBlocks.WATER_HYACINTH_FLOWER.get(),
                VietnamDelightModBlocks.WATER_HYACINTH_STEM.get(), VietnamDelightModBlocks.WATER_HYACINTH_FLOWER_STEM.get());
        // The hyacinth and the plants it spreads into the 125-block cube must total 4 to 10,
        // counting the original.
        assertTrue(plants >= 4 && plants <= 10, "water hyacinths " + plants);
    }

    private BlockState at(BlockPos pos) {
        return level.m_8055_(pos);
    }

    private void set(BlockPos pos, BlockState state) {
        level.m_46597_(pos, state);
    }

    private InteractionResult use(ItemStack stack, BlockPos pos) {
        // Every use acts on the UP face of pos.
        return Game.useOn(player, stack, pos, Direction.UP);
    }

    /** Farmland of this moisture at (x, 64, 0); returns the place above it. */
    private BlockPos farmland(int x, int moisture) {
        // The soil sits at y = 64. Its moisture can be 0 to 7, the range the tests use.
        BlockPos soil = new BlockPos(x, 64, 0);
        set(soil, Blocks.f_50093_.m_49966_().m_61124_(FarmBlock.f_53243_, moisture));
        return soil.m_7494_();
    }

    private BlockState tickUntil(BlockPos pos, Predicate<BlockState> done) {
        // Stops as soon as the predicate holds, so the returned state is the first one that
        // matches.
        for (int i = 0; i < 3000 && !done.test(at(pos)); i++) level.randomTickAt(pos);
        assertTrue(done.test(at(pos)), "after 3000 random ticks: " + at(pos));
        return at(pos);
    }

    /**
     * Counts in how many of 1000 trials a single random tick changed the state. young is put back
     * before each trial, so every trial starts from the same stage. The identity check relies on
     * block states being shared instances, just as the assertSame checks do.
     */
    private int growths(BlockPos pos, BlockState young) {
        int n = 0;
        for (int i = 0; i < 1000; i++) {
            set(pos, young);
            level.randomTickAt(pos);
            if (at(pos) != young) n++;
        }
        return n;
    }

    /**
     * Scans the cube of side 2r + 1 around center and counts blocks of any of the given kinds,
     * including the one at center itself.
     */
    private int count(BlockPos center, int r, Block... blocks) {
        int n = 0;
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-r, -r, -r), center.m_7918_(r, r, r)))
            if (List.of(blocks).contains(at(p).m_60734_())) n++;
        return n;
    }

    /** The item entities lying in the level, by item (they are taken away). */
    private Map<Item, Integer> drops() {
        Map<Item, Integer> m = new HashMap<>();
        // The box covers the whole test area. Stacks of the same item are summed by merge, and
        // each entity is removed so that later calls do not count it again.
        for (ItemEntity e : level.m_6443_(ItemEntity.class, new AABB(-1e3, -64, -1e3, 1e3, 320, 1e3), e -> true)) {
            m.merge(e.m_32055_().m_41720_(), e.m_32055_().m_41613_(), Integer::sum);
            e.m_146870_();
        }
        return m;
    }
}

/*
 * Drives the mod's trees and plants through a level from Game.world(). It covers saplings growing
 * by random ticks or bonemeal, growth refused on the wrong ground or beneath a low block, and
 * features placing only on fitting ground. It also covers flamboyant leaves cycling between
 * flowering and blooming and dropping petals, flowers appearing on bonemealed leaves, tamarind
 * flowers ripening, bougainvillea petals falling and drying, and the bougainvillea trunk taking,
 * shedding and growing leaves. The private helpers are shared across tests: until repeats a step,
 * capped at 3000 times, until a block changes; count tallies matching states in a box around a
 * point; and leaves builds the exact leaves state that assertions compare against.
 */
package net.lansaza.vietnamdelight;

import static net.lansaza.vietnamdelight.init.VietnamDelightModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.lansaza.vietnamdelight.block.BanyanFlowerBlock;
import net.lansaza.vietnamdelight.block.BougainvilleaLeavesBlock;
import net.lansaza.vietnamdelight.block.BougainvilleaTrunkBlock;
import net.lansaza.vietnamdelight.block.BougainvilleaTrunkBlock.LeafType;
import net.lansaza.vietnamdelight.block.TamarindFlowersBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class TreesTest {
    private static final BlockPos O = new BlockPos(0, 64, 0);

    /** Gives the block at pos random ticks (or bonemeal) until it is no longer the given block; true if it changed. */
    private static boolean until(ServerLevel level, BlockPos pos, Block block, Runnable step) {
        // The 3000 cap stops a block that never changes from looping forever, and the result is
        // then false. If the block is already gone, no step runs and the result is true.
        for (int i = 0; i < 3000 && level.m_8055_(pos).m_60713_(block); i++) step.run();
        return !level.m_8055_(pos).m_60713_(block);
    }

    private static int count(ServerLevel level, BlockPos c, int r, Predicate<BlockState> p) {
        int n = 0;
        // The box is r wide on each side but fixed vertically, from 4 below to 30 above c, so tall
        // trees fit. With r = 14 it spans 29 by 35 by 29 positions; with r = 1 it is a 3 by 35 by
        // 3 column.
        for (BlockPos q : BlockPos.m_121940_(c.m_7918_(-r, -4, -r), c.m_7918_(r, 30, r))) if (p.test(level.m_8055_(q))) n++;
        return n;
    }

    private static Predicate<BlockState> is(Supplier<? extends Block> b) {
        return s -> s.m_60713_(b.get());
    }

    private static void bonemeal(ServerPlayer player, BlockPos pos) {
        Game.useOn(player, new ItemStack(Items.f_42499_), pos, Direction.UP);
    }

    private static void set(ServerLevel level, BlockPos pos, Supplier<? extends Block> b) {
        level.m_7731_(pos, b.get().m_49966_(), 3);
    }

    private static BlockState leaves(Supplier<? extends Block> b) {
        // Sets LeavesBlock.f_54418_ to 1 on the default state. Later assertEquals calls compare
        // whole states against this, so that property must survive the changes under test.
        return b.get().m_49966_().m_61124_(LeavesBlock.f_54418_, 1);
    }

    @Test
    void saplingsGrowIntoTheirTreesByRandomTickAndBonemeal() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        // Each row holds the sapling, the block expected at the sapling's spot after growth, and a
        // predicate for the crown. Rows are untyped arrays and are cast back below.
        List<Object[]> kinds = List.of(
                new Object[] {DURIAN_SAPLING, DURIAN_LOG, is(DURIAN_LEAVES)},
                new Object[] {FLAMBOYANT_SAPLING, FLAMBOYANT_LOG, is(FLAMBOYANT_LEAVES)},
                new Object[] {GOLDEN_FLAMBOYANT_SAPLING, FLAMBOYANT_LOG, is(FLOWERING_GOLDEN_FLAMBOYANT_LEAVES)},
                new Object[] {TAMARIND_SAPLING, (Supplier<Block>) () -> Blocks.f_50002_, is(TAMARIND_LEAVES)},
                new Object[] {BANYAN_SAPLING, (Supplier<Block>) () -> Blocks.f_220832_, is(BANYAN_ROOTS)},
                new Object[] {BOUGAINVILLEA_SAPLING, BOUGAINVILLEA_TRUNK, (Predicate<BlockState>) s -> s.m_60734_() instanceof BougainvilleaLeavesBlock},
                new Object[] {HIBISCUS_SAPLING, (Supplier<Block>) () -> Blocks.f_50002_, is(HIBISCUS_LEAVES)});
        int x = 0;
        for (Object[] k : kinds) {
            Supplier<Block> sapling = (Supplier<Block>) k[0];
            // Each kind is grown twice: the spot built with z 0 by random ticks, and the spot
            // built with z 64 by bonemeal.
            for (BlockPos pos : List.of(new BlockPos(x, 64, 0), new BlockPos(x, 64, 64))) {
                level.m_7731_(pos.m_7495_(), Blocks.f_50440_.m_49966_(), 3);
                set(level, pos, sapling);
                // until fails this assertion if the sapling is still there after 3000 steps.
                assertTrue(until(level, pos, sapling.get(), pos.m_123343_() == 0 ? () -> level.randomTickAt(pos) : () -> bonemeal(player, pos)), sapling.get() + " grows");
                assertTrue(level.m_8055_(pos).m_60713_(((Supplier<Block>) k[1]).get()), sapling.get() + " trunk");
                Predicate<BlockState> crown = (Predicate<BlockState>) k[2];
                // grown is taken right after growth, before any ticks, as the baseline for the
                // survival check.
                int grown = count(level, pos, 14, crown);
                Game.ticks(level, 3); // then the crown holds to its trunk through random ticks
                for (BlockPos q : BlockPos.m_121940_(pos.m_7918_(-14, -4, -14), pos.m_7918_(14, 30, 14))) if (crown.test(level.m_8055_(q))) level.randomTickAt(q.m_7949_());
                // More than four fifths of the crown must remain. For example, 50 crown blocks at
                // first need at least 41 afterwards, since 41 × 5 = 205 > 200, while 40 × 5 = 200
                // is not greater.
                assertTrue(grown > 0 && count(level, pos, 14, crown) * 5 > grown * 4, sapling.get() + " crown");
            }
            // Kinds sit 64 apart on x. Count boxes of x-14 to x+14 and x+50 to x+78 never overlap,
            // so one tree is never counted in another's crown.
            x += 64;
        }
    }

    @Test
    void saplingsChooseTheirTreeAndNeedTheirGround() {
        ServerLevel level = Game.world();
        int tall = 0;
        for (int i = 0; i < 10; i++) { // the durian grower picks the tall durian tree about 40 % of the time
            BlockPos pos = new BlockPos(64 * i, 64, 0);
            level.m_7731_(pos.m_7495_(), Blocks.f_50440_.m_49966_(), 3);
            set(level, pos, DURIAN_SAPLING);
            assertTrue(until(level, pos, DURIAN_SAPLING.get(), () -> level.randomTickAt(pos)));
            // A durian counts as tall when the block 20 above its sapling spot is a durian log.
            // The test passes with 1 to 9 tall trees out of 10, so a grower that always or never
            // picks the tall tree fails.
            if (level.m_8055_(pos.m_6630_(20)).m_60713_(DURIAN_LOG.get())) tall++;
        }
        assertTrue(tall > 0 && tall < 10, "tall durians: " + tall);

        ServerPlayer player = Game.player(level);
        for (Supplier<Block> sapling : List.of(DURIAN_SAPLING, BANYAN_SAPLING, HIBISCUS_SAPLING)) { // gravel grows no tree
            // All three saplings share one spot, and each one replaces the last.
            BlockPos pos = new BlockPos(0, 64, 64);
            level.m_7731_(pos.m_7495_(), Blocks.f_49994_.m_49966_(), 3);
            set(level, pos, sapling);
            // Thirty bonemeal uses must leave the sapling in place.
            for (int i = 0; i < 30; i++) bonemeal(player, pos);
            assertTrue(level.m_8055_(pos).m_60713_(sapling.get()), sapling.get() + " stays");
            // Excluding air and the ground block, exactly one state may be in the box, the sapling
            // itself, so no partial tree was placed.
            assertEquals(1, count(level, pos, 14, s -> !s.m_60795_() && !s.m_60713_(Blocks.f_49994_)));
        }
        // Each row is the sapling, its x position, and the roof height above the sapling: 10 for
        // durian and 6 for banyan.
        for (Object[] k : new Object[][] {{DURIAN_SAPLING, 0, 10}, {BANYAN_SAPLING, 64, 6}}) { // a block over the sapling stays
            Supplier<Block> sapling = (Supplier<Block>) k[0];
            BlockPos pos = new BlockPos((int) k[1], 64, 128), roof = pos.m_6630_((int) k[2]);
            level.m_7731_(pos.m_7495_(), Blocks.f_50440_.m_49966_(), 3);
            set(level, pos, sapling);
            level.m_7731_(roof, Blocks.f_50493_.m_49966_(), 3);
            // The sapling must still grow, and afterwards the roof spot must still hold the block
            // placed there.
            assertTrue(until(level, pos, sapling.get(), () -> level.randomTickAt(pos)));
            assertTrue(level.m_8055_(roof).m_60713_(Blocks.f_50493_), sapling.get() + " keeps the roof");
        }
    }

    @Test
    void featuresPlaceTheirTreesAndPlantsOnlyWhereTheyFit() {
        // Each entry is a feature id and the id of a block the feature must place when it
        // succeeds, split on the space below.
        String[] expect = {"banana_tree banana_sucker", "banyan_tree banyan_vine", "flamboyant_tree flamboyant_flower",
                "golden_flamboyant_tree golden_flamboyant_flower", "nipa_palm nipa_root", "tamarind_tree tamarind_leaves",
                "water_primrose water_primrose_flower", "water_hyacinth_field water_hyacinth", "durian_tree durian_leaves",
                "tall_durian_tree durian_leaves", "hibiscus_bush hibiscus_flower", "bougainvillea_tree bougainvillea_trunk"};
        for (String e : expect) {
            String[] f = e.split(" ");
            Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>) ForgeRegistries.FEATURES.getValue(new ResourceLocation("vietnam_delight", f[0]));
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("vietnam_delight", f[1]));
            // Each feature runs twice in a fresh level: once on ground that fits, and once on
            // Blocks.f_49994_, where it must fail.
            for (boolean fits : new boolean[] {true, false}) {
                ServerLevel level = Game.world();
                // Features whose id starts with water or nipa get Blocks.f_49990_ as fitting
                // ground; the others get Blocks.f_50440_.
                boolean wet = f[0].startsWith("water") || f[0].startsWith("nipa");
                BlockState ground = (!fits ? Blocks.f_49994_ : wet ? Blocks.f_49990_ : Blocks.f_50440_).m_49966_();
                // A 25 by 25 layer of ground is laid one block below O, covering the count radius
                // of 12.
                for (BlockPos p : BlockPos.m_121940_(O.m_7918_(-12, -1, -12), O.m_7918_(12, -1, 12))) level.m_7731_(p, ground, 3);
                // Nipa features start one block lower, inside the ground layer, and when they fit
                // that spot becomes Blocks.f_220864_.
                BlockPos origin = f[0].startsWith("nipa") ? O.m_7495_() : O;
                if (fits && f[0].startsWith("nipa")) level.m_7731_(origin, Blocks.f_220864_.m_49966_(), 3);
                // Water features that fit also get a WILD_LOTUS_FLOWER 4 blocks off on both x and
                // z.
                if (fits && f[0].startsWith("water")) set(level, O.m_7918_(4, 0, 4), WILD_LOTUS_FLOWER);
                // The non-air count taken before placement lets a failed run prove that it changed
                // nothing in the box.
                int before = count(level, O, 12, s -> !s.m_60795_());
                // The feature's boolean result must match fits. On success, at least one expected
                // block must then appear within the box.
                assertEquals(fits, feature.m_225028_(NoneFeatureConfiguration.f_67737_, level, level.m_7726_().m_8481_(), level.f_46441_, origin), e);
                assertEquals(fits, count(level, O, 12, s -> s.m_60713_(block)) > 0, e);
                if (!fits) assertEquals(before, count(level, O, 12, s -> !s.m_60795_()), e);
            }
        }
    }

    @Test
    void flamboyantLeavesBloomDropPetalsAndTurnBack() {
        ServerLevel level = Game.world();
        // Each row is the flowering leaves, blooming leaves, flower and petals for one flamboyant
        // kind.
        for (Supplier<Block>[] k : new Supplier[][] {{FLOWERING_FLAMBOYANT_LEAVES, BLOOMING_FLAMBOYANT_LEAVES, FLAMBOYANT_FLOWER, FLAMBOYANT_PETALS},
                {FLOWERING_GOLDEN_FLAMBOYANT_LEAVES, BLOOMING_GOLDEN_FLAMBOYANT_LEAVES, GOLDEN_FLAMBOYANT_FLOWER, GOLDEN_FLAMBOYANT_PETALS}}) {
            // leaf stands 4 above O with a flower placed over it. lone, 6 blocks along, gets no
            // flower and serves as the control.
            BlockPos leaf = O.m_6630_(4), lone = leaf.m_7918_(6, 0, 0);
            level.m_7731_(O.m_7495_(), Blocks.f_50440_.m_49966_(), 3);
            for (BlockPos p : List.of(leaf, lone)) {
                set(level, p.m_122024_(), FLAMBOYANT_LOG); // a tree: the leaf touches its log
                level.m_7731_(p, leaves(k[0]), 3);
            }
            level.m_7731_(leaf.m_7494_(), k[2].get().m_49966_().m_61124_(BanyanFlowerBlock.FACING, Direction.UP), 3);
            // Random ticks must turn the flowering leaf, which has the flower above it, into
            // blooming leaves.
            assertTrue(until(level, leaf, k[0].get(), () -> level.randomTickAt(leaf)));
            assertEquals(leaves(k[1]), level.m_8055_(leaf)); // blooming, still held by the log
            for (int i = 0; i < 3000; i++) level.randomTickAt(lone); // no flower beside: never blooms
            assertEquals(leaves(k[0]), level.m_8055_(lone));
            // Further random ticks must turn the blooming leaf back to flowering.
            assertTrue(until(level, leaf, k[1].get(), () -> level.randomTickAt(leaf)));
            assertEquals(leaves(k[0]), level.m_8055_(leaf)); // flowering again
            // The loop makes up to 200 tries, resetting the leaf to blooming before each tick, so
            // every try is a fresh chance for petals to land on O.
            for (int i = 0; i < 200 && !level.m_8055_(O).m_60713_(k[3].get()); i++) {
                level.m_7731_(leaf, leaves(k[1]), 3);
                level.randomTickAt(leaf);
            }
            assertTrue(level.m_8055_(O).m_60713_(k[3].get()), "petals on the ground");
            // O is emptied before the next kind runs.
            level.m_7731_(O, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Test
    void leavesFlowerUnderBonemealTamarindFlowersRipenBougainvilleaPetalsFallAndDry() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        BlockPos leaf = O.m_6630_(3);
        // Each row is the flowering leaves and the flower that bonemeal must produce beside them.
        for (Supplier<Block>[] k : new Supplier[][] {{FLOWERING_BANYAN_LEAVES, BANYAN_FLOWER}, {FLOWERING_TAMARIND_LEAVES, TAMARIND_FLOWERS}, {FLOWERING_HIBISCUS_LEAVES, HIBISCUS_FLOWER}}) {
            level.m_7731_(leaf, leaves(k[0]), 3);
            set(level, leaf.m_122024_(), FLAMBOYANT_LOG);
            // Bonemeal is used up to 20 times and stops as soon as a flower is in the count box.
            // With r = 1, that box is a 3-wide column from 4 below to 30 above the leaf.
            for (int i = 0; i < 20 && count(level, leaf, 1, is(k[1])) == 0; i++) bonemeal(player, leaf);
            // Exactly one flower may appear.
            assertEquals(1, count(level, leaf, 1, is(k[1])), k[1].get() + " on the leaf");
            // A flower found beside the leaf must have FACING equal to its direction from the
            // leaf, so it points away from the leaf it hangs on.
            for (Direction d : Direction.values())
                if (level.m_8055_(leaf.m_121945_(d)).m_60713_(k[1].get())) assertEquals(d, level.m_8055_(leaf.m_121945_(d)).m_61143_(BanyanFlowerBlock.FACING));
            // Clears the 3 by 3 by 3 cube around the leaf, including the log, before the next row.
            for (BlockPos p : BlockPos.m_121940_(leaf.m_7918_(-1, -1, -1), leaf.m_7918_(1, 1, 1))) level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
        }

        BlockPos below = leaf.m_7495_(), side = leaf.m_122012_(); // tamarind flowers ripen only while hanging under flowering leaves
        level.m_7731_(leaf, leaves(FLOWERING_TAMARIND_LEAVES), 3);
        set(level, leaf.m_122024_(), FLAMBOYANT_LOG);
        // The flower below faces DOWN, while the side flower keeps its default state.
        level.m_7731_(below, TAMARIND_FLOWERS.get().m_49966_().m_61124_(TamarindFlowersBlock.FACING, Direction.DOWN), 3);
        level.m_7731_(side, TAMARIND_FLOWERS.get().m_49966_(), 3);
        Game.randomTicks(level, below, 200);
        Game.randomTicks(level, side, 200);
        // After 200 random ticks each, the hanging flower must have reached stage 5 while the side
        // one is still at 0.
        assertEquals(5, level.m_8055_(below).m_61143_(TamarindFlowersBlock.BLOCKSTATE));
        assertEquals(0, level.m_8055_(side).m_61143_(TamarindFlowersBlock.BLOCKSTATE));
        for (BlockPos p : BlockPos.m_121940_(leaf.m_7918_(-1, -1, -1), leaf.m_7918_(1, 1, 1))) level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);

        // Ground is placed under O so that fallen petals can rest there.
        level.m_7731_(O.m_7495_(), Blocks.f_50440_.m_49966_(), 3);
        for (Supplier<Block> b : List.of(FLOWERING_PINK_BOUGAINVILLEA_LEAVES, WHITE_BOUGAINVILLEA_LEAVES)) {
            level.m_7731_(leaf, leaves(b), 3);
            set(level, leaf.m_122024_(), BOUGAINVILLEA_TRUNK);
            // The leaf is ticked until something appears at O, at most 3000 times.
            for (int i = 0; i < 3000 && level.m_8055_(O).m_60795_(); i++) level.randomTickAt(leaf);
            assertTrue(level.m_8055_(O).m_60713_(BOUGAINVILLEA.get()), "petals under " + b.get());
            // Those petals must then turn into DRIED_BOUGAINVILLEA through their own random ticks.
            assertTrue(until(level, O, BOUGAINVILLEA.get(), () -> level.randomTickAt(O)));
            assertTrue(level.m_8055_(O).m_60713_(DRIED_BOUGAINVILLEA.get()));
            level.m_7731_(O, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Test
    void bougainvilleaTrunkTakesLeavesHurtsWalkersAndGrowsAlongWalls() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        level.m_7731_(O, leaves(FLOWERING_PINK_BOUGAINVILLEA_LEAVES), 3);
        ItemStack trunks = new ItemStack(VietnamDelightModItems.BOUGAINVILLEA_TRUNK.get(), 2);
        // Using a stack of two trunks on the leaves must give PINK and leave one trunk in the
        // stack.
        Game.useOn(player, trunks, O, Direction.UP); // the trunk goes into the leaves and keeps their kind
        assertEquals(LeafType.PINK, level.m_8055_(O).m_61143_(BougainvilleaTrunkBlock.LEAF));
        assertEquals(1, trunks.m_41613_());
        // Using Items.f_42574_ on the trunk clears LEAF to NONE.
        Game.useOn(player, new ItemStack(Items.f_42574_), O, Direction.UP);
        assertEquals(LeafType.NONE, level.m_8055_(O).m_61143_(BougainvilleaTrunkBlock.LEAF));
        boolean dropped = false;
        // Every entity in the level is scanned for an item entity holding the flowering pink
        // leaves.
        for (Entity e : level.m_8583_()) dropped |= e instanceof ItemEntity i && i.m_32055_().m_150930_(FLOWERING_PINK_BOUGAINVILLEA_LEAVES.get().m_5456_());
        assertTrue(dropped, "the sheared leaf drops");
        bonemeal(player, O); // a bare trunk does not grow
        assertEquals(1, count(level, O, 3, is(BOUGAINVILLEA_TRUNK)));
        // A single hibiscus leaves item set into the bare trunk must give HIBISCUS and be used up.
        ItemStack leaf = new ItemStack(HIBISCUS_LEAVES.get());
        Game.useOn(player, leaf, O, Direction.UP);
        assertEquals(LeafType.HIBISCUS, level.m_8055_(O).m_61143_(BougainvilleaTrunkBlock.LEAF));
        assertTrue(leaf.m_41619_());

        for (LeafType t : new LeafType[] {LeafType.HIBISCUS, LeafType.RED}) { // only bougainvillea thorns hurt and slow
            // Only LEAF changes between runs, and the last run leaves it RED, which the wall
            // growth below relies on.
            level.m_7731_(O, level.m_8055_(O).m_61124_(BougainvilleaTrunkBlock.LEAF, t), 3);
            // The player starts at x 0.3, inside the trunk's block column, and is then pushed 0.2
            // along x. Health is recorded first so that the comparison covers only this move.
            player.m_7678_(0.3, 64, 0.5, 0, 0);
            player.f_19802_ = 0;
            float health = player.m_21223_();
            player.m_20256_(new Vec3(0.2, 0, 0));
            player.m_6478_(MoverType.SELF, player.m_20184_());
            // Health must drop, and x speed must fall below 0.2, exactly when LEAF is RED.
            assertEquals(t == LeafType.RED, player.m_21223_() < health, t.name());
            assertEquals(t == LeafType.RED, player.m_20184_().f_82479_ < 0.2, t.name());
        }

        BlockPos wall = O.m_7918_(-1, 0, 0); // bonemeal grows the trunk on, with its leaves, beside a wall
        // The wall is a 1 by 8 by 3 slab of Blocks.f_50493_ at x -1, running from one below O to
        // six above and spanning z -1 to 1.
        for (BlockPos p : BlockPos.m_121940_(wall.m_7918_(0, -1, -1), wall.m_7918_(0, 6, 1))) level.m_7731_(p, Blocks.f_50493_.m_49966_(), 3);
        // Bonemeal is used on O and then on each of the three blocks above it in turn.
        for (int i = 0; i < 4; i++) bonemeal(player, O.m_6630_(i));
        // More than one RED trunk in the box means at least one new trunk grew, and some flowering
        // red leaves must come with it.
        assertTrue(count(level, O, 3, s -> s.m_60713_(BOUGAINVILLEA_TRUNK.get()) && s.m_61143_(BougainvilleaTrunkBlock.LEAF) == LeafType.RED) > 1);
        assertTrue(count(level, O, 3, is(FLOWERING_RED_BOUGAINVILLEA_LEAVES)) > 0);
    }
}

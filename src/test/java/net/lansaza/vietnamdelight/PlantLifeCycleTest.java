/*
 * Plays the banana, lotus, water-plant and nipa palm life cycles by placing blocks, using items as
 * the player and running random and scheduled ticks, then checks blocks, integer growth stages and
 * item drops. Helper methods build terrain such as mud ponds, lotus flower stems and hanging
 * banana fronds at fixed coordinates. Where growth is random, tests loop over a bounded number of
 * ticks or retries and accept any allowed outcome. drops() gathers and removes item entities, so
 * each check counts only what fell since the last call.
 */
package net.lansaza.vietnamdelight;

import static net.lansaza.vietnamdelight.init.VietnamDelightModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.lansaza.vietnamdelight.block.*;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Banana, lotus, water plants and nipa palm life cycles, played through the mod as the launcher loads it. */
class PlantLifeCycleTest {
    /**
     * JUnit 5 creates a new test instance per test by default, so each test gets its own world and
     * player from these initialisers.
     */
    final ServerLevel level = Game.world();
    final ServerPlayer p = Game.player(level);
    static final Direction UP = Direction.UP;

    // ---- banana ----

    @Test
    void bananaSproutGrowsIntoAPlantWhoseFrondBearsAFloweringBundleThatRipens() {
        // soil sits in a 5 by 5 dirt patch at y 64 (ground with radius 2), and the sprout is
        // placed on its top face.
        BlockPos soil = pos(0, 64, 0), sprout = soil.m_7494_();
        ground(64, 2, Blocks.f_50493_);
        assertTrue(use(VietnamDelightModItems.BANANA_SPROUT, soil, UP).m_19077_());
        assertTrue(is(sprout, BANANA_SPROUT));
        // 100 random ticks grow the whole plant: the soil becomes a stage-1 BANANA_ROOT, and a
        // pseudostem column rises over the sprout's spot, its top 3 to 5 blocks up, at stage 6 and
        // with a frond above.
        Game.randomTicks(level, sprout, 100);
        assertEquals(1, get(soil, BANANA_ROOT, BananaRootBlock.BLOCKSTATE));
        BlockPos top = sprout;
        while (is(top.m_7494_(), BANANA_PSEUDOSTEM)) top = top.m_7494_();
        assertTrue(top.m_123342_() - sprout.m_123342_() >= 3 && top.m_123342_() - sprout.m_123342_() <= 5);
        assertEquals(6, get(top, BANANA_PSEUDOSTEM, BananaPseudostemBlock.BLOCKSTATE));
        assertTrue(is(top.m_7494_(), BANANA_FROND));
        Game.ticks(level, 20); // the top stem's scheduled tick puts a frond on each side
        // Each side of the top stem holds a wall frond whose FACING equals the direction from the
        // stem, so all four point outward.
        for (Direction d : Direction.Plane.HORIZONTAL) assertEquals(d, level.m_8055_(top.m_121945_(d)).m_61143_(WallBananaFrondBlock.FACING));
        // Random-ticks the four side fronds for up to 30 rounds until one hangs a
        // BANANA_BUNDLE_CROP under it; that frond is then at stage 4.
        BlockPos frond = null;
        for (int i = 0; i < 30 && frond == null; i++)
            for (Direction d : Direction.Plane.HORIZONTAL) {
                level.randomTickAt(top.m_121945_(d));
                if (is(top.m_121945_(d).m_7495_(), BANANA_BUNDLE_CROP)) frond = top.m_121945_(d);
            }
        assertEquals(4, get(frond, WALL_BANANA_FROND, WallBananaFrondBlock.BLOCKSTATE));
        BlockPos crop = frond.m_7495_(), flower = crop.m_7495_();
        // Ticks the crop and the flower below it for up to 100 rounds, stopping once the crop
        // reaches stage 4 or stops being a crop; either ending is checked below.
        for (int i = 0; i < 100 && is(crop, BANANA_BUNDLE_CROP) && level.m_8055_(crop).m_61143_(BananaBundleCropBlock.BLOCKSTATE) < 4; i++) {
            level.randomTickAt(crop);
            level.randomTickAt(flower);
        }
        if (is(crop, BANANA_BUNDLE_CROP)) { // ripe in place, its flower grown below
            assertEquals(4, level.m_8055_(crop).m_61143_(BananaBundleCropBlock.BLOCKSTATE));
            assertTrue(get(flower, BANANA_FLOWER, BananaFlowerBlock.BLOCKSTATE) > 0);
        } else { // turned green, dropped off its spent frond onto the ground
            // 40 ticks let the falling green bundle land at y 65, just over the dirt at y 64.
            Game.ticks(level, 40);
            assertTrue(is(pos(frond.m_123341_(), 65, frond.m_123343_()), GREEN_BANANA_BUNDLE));
        }
    }

    @Test
    void ripeBundleCropIsHarvestedForBunchesWhileAGreenOneDropsOffItsFrond() {
        // The frond hangs at (0, 70, −1) with the crop and flower below; a dirt block at (0, 60,
        // −1) gives a falling bundle a place to land at y 61.
        BlockPos frond = hangingFrond(70), crop = frond.m_7495_(), flower = crop.m_7495_(), landed = pos(0, 61, -1);
        set(pos(0, 60, -1), Blocks.f_50493_.m_49966_());
        boolean ripe = false, green = false;
        // Each round resets the crop to stage 3, the flower to stage 5 and the frond to stage 4,
        // then bone meal gives either a ripe crop or a falling green bundle at random; up to 40
        // rounds run until both have been seen.
        for (int i = 0; i < 40 && !(ripe && green); i++) {
            set(crop, BANANA_BUNDLE_CROP.get().m_49966_().m_61124_(BananaBundleCropBlock.BLOCKSTATE, 3));
            set(flower, BANANA_FLOWER.get().m_49966_().m_61124_(BananaFlowerBlock.BLOCKSTATE, 5));
            set(frond, level.m_8055_(frond).m_61124_(WallBananaFrondBlock.BLOCKSTATE, 4));
            use(Items.f_42499_, crop, UP);
            if (is(crop, BANANA_BUNDLE_CROP)) {
                ripe = true;
                assertEquals(4, level.m_8055_(crop).m_61143_(BananaBundleCropBlock.BLOCKSTATE));
                mine(crop);
                Map<Item, Integer> d = drops();
                assertTrue(d.get(VietnamDelightModItems.BANANA_BUNCH.get()) >= 1 && d.get(VietnamDelightModItems.BANANA_BUNCH.get()) <= 3);
                assertEquals(1, d.get(VietnamDelightModItems.BANANA_BLOSSOM.get())); // the full-grown flower lost its bundle
            } else {
                green = true;
                assertTrue(level.m_8055_(flower).m_60795_());
                // The flower is gone at once, and 40 ticks let the bundle fall to y 61; the landed
                // block is then cleared and drops() emptied so the next round starts clean.
                Game.ticks(level, 40);
                assertTrue(is(landed, GREEN_BANANA_BUNDLE));
                set(landed, Blocks.f_50016_.m_49966_());
                drops();
            }
            assertEquals(5, level.m_8055_(frond).m_61143_(WallBananaFrondBlock.BLOCKSTATE)); // the frond is spent
        }
        assertTrue(ripe && green);
    }

    @Test
    void greenBundleIsWaxedWithHoneycombUnwaxedWithAnAxeAndRipens() {
        BlockPos ground = pos(0, 64, 0), bundle = ground.m_7494_();
        set(ground, Blocks.f_50493_.m_49966_());
        use(VietnamDelightModItems.GREEN_BANANA_BUNDLE, ground, UP);
        // Two honeycombs, of which waxing uses one.
        ItemStack comb = new ItemStack(Items.f_42784_, 2);
        Game.useOn(p, comb, bundle, UP);
        assertTrue(is(bundle, WAXED_GREEN_BANANA_BUNDLE));
        assertEquals(1, comb.m_41613_());
        Game.randomTicks(level, bundle, 50); // wax keeps it green
        assertTrue(is(bundle, WAXED_GREEN_BANANA_BUNDLE));
        use(Items.f_42386_, bundle, UP);
        assertTrue(is(bundle, GREEN_BANANA_BUNDLE));
        // The same 50 random ticks that left the waxed bundle unchanged ripen the unwaxed one.
        Game.randomTicks(level, bundle, 50);
        assertTrue(is(bundle, BANANA_BUNDLE));
    }

    @Test
    void bundlesWithoutAFrondOrGroundFall() {
        // hangingFrond(70) puts the stem at (0, 70, 0) and the frond at (0, 70, −1); side is a
        // lone dirt block at (5, 70, 0) that bundles are put against.
        BlockPos frond = hangingFrond(70), stem = frond.m_122019_(), side = pos(5, 70, 0);
        // Dirt at y 60 from −6 to 6 catches every bundle at y 61.
        ground(60, 6, Blocks.f_50493_);
        use(VietnamDelightModItems.BANANA_BUNDLE, frond, Direction.DOWN);
        assertTrue(is(frond.m_7495_(), BANANA_BUNDLE));
        set(side, Blocks.f_50493_.m_49966_());
        // A waxed green bundle goes on side's EAST face and a green one on its WEST face; only the
        // green one's spot is checked as empty straight away.
        use(VietnamDelightModItems.WAXED_GREEN_BANANA_BUNDLE, side, Direction.EAST);
        use(VietnamDelightModItems.GREEN_BANANA_BUNDLE, side, Direction.WEST);
        assertTrue(level.m_8055_(side.m_122024_()).m_60795_()); // a green bundle in the air falls at once
        mine(stem); // its frond breaks, so the ripe bundle falls
        assertTrue(level.m_8055_(frond).m_60795_() && level.m_8055_(frond.m_7495_()).m_60795_());
        // 60 ticks let all three land: the ripe bundle below the frond at (0, 61, −1), the waxed
        // one at x 6 and the green one at x 4, either side of side.
        Game.ticks(level, 60);
        assertTrue(is(pos(0, 61, -1), BANANA_BUNDLE));
        assertTrue(is(pos(6, 61, 0), WAXED_GREEN_BANANA_BUNDLE));
        assertTrue(is(pos(4, 61, 0), GREEN_BANANA_BUNDLE));
    }

    @Test
    void bananaRootsSpreadSuckersDropRhizomesAndAHoeTurnsThemToDirt() {
        // root sits in a dirt patch with a pseudostem on it; lone gets the same stage-1 root state
        // with nothing above, and the dirt beside it is watched for spreading.
        BlockPos root = pos(0, 64, 0), lone = pos(10, 64, 0);
        ground(64, 1, Blocks.f_50493_);
        set(root, BANANA_ROOT.get().m_49966_().m_61124_(BananaRootBlock.BLOCKSTATE, 1));
        set(root.m_7494_(), BANANA_PSEUDOSTEM.get().m_49966_());
        set(lone, level.m_8055_(root));
        set(lone.m_122029_(), Blocks.f_50493_.m_49966_());
        Game.randomTicks(level, lone, 20); // no plant above: no spreading
        assertTrue(is(lone.m_122029_(), Blocks.f_50493_));
        BlockPos young = null;
        // Random-ticks root up to 40 times until a neighbour becomes BANANA_ROOT; that new root
        // starts at stage 2.
        for (int i = 0; i < 40 && young == null; i++) {
            level.randomTickAt(root);
            for (Direction d : Direction.Plane.HORIZONTAL) if (is(root.m_121945_(d), BANANA_ROOT)) young = root.m_121945_(d);
        }
        assertEquals(2, get(young, BANANA_ROOT, BananaRootBlock.BLOCKSTATE));
        // One tick on the stage-2 root grows a sucker above it and drops its stage to 0.
        level.randomTickAt(young);
        assertTrue(is(young.m_7494_(), BANANA_SUCKER));
        assertEquals(0, level.m_8055_(young).m_61143_(BananaRootBlock.BLOCKSTATE));
        mine(young); // a spent root gives no rhizome
        assertTrue(drops().isEmpty());
        // lone is still at stage 1 and gives 1 to 2 rhizomes, unlike the spent young root.
        mine(lone);
        int n = drops().get(VietnamDelightModItems.BANANA_RHIZOME.get());
        assertTrue(n >= 1 && n <= 2);
        // The hoe turns the stage-1 root back to dirt, after which its m_41773_ value must read 1.
        ItemStack hoe = new ItemStack(Items.f_42387_);
        Game.useOn(p, hoe, root, UP);
        assertTrue(is(root, Blocks.f_50493_));
        assertEquals(1, hoe.m_41773_());
    }

    @Test
    void bunchCrackedOnABlockGivesBananasAndLeavesABruisedBanana() {
        // Three dirt blocks 3 apart; c gets a block on top, so nothing can be placed above it.
        BlockPos a = pos(0, 64, 0), b = pos(3, 64, 0), c = pos(6, 64, 0);
        for (BlockPos x : List.of(a, b, c)) set(x, Blocks.f_50493_.m_49966_());
        set(c.m_7494_(), Blocks.f_50034_.m_49966_());
        ItemStack bunch = new ItemStack(VietnamDelightModItems.BANANA_BUNCH.get(), 2);
        // A successful use on a takes one of the two bunches, drops 1 to 3 bananas and leaves a
        // BRUISED_BANANA above a.
        assertTrue(Game.useOn(p, bunch, a, UP).m_19077_());
        assertEquals(1, bunch.m_41613_());
        int n = drops().get(VietnamDelightModItems.BANANA.get());
        assertTrue(n >= 1 && n <= 3);
        assertTrue(is(a.m_7494_(), BRUISED_BANANA));
        Game.useOn(p, bunch, c, UP); // something already above: bananas, no bruise
        assertTrue(drops().containsKey(VietnamDelightModItems.BANANA.get()));
        assertTrue(is(c.m_7494_(), Blocks.f_50034_));
        // A green bunch gives no bananas, only a BRUISED_GREEN_BANANA block.
        use(VietnamDelightModItems.GREEN_BANANA_BUNCH, b, UP);
        assertTrue(is(b.m_7494_(), BRUISED_GREEN_BANANA));
        assertTrue(drops().isEmpty());
        ItemStack green = new ItemStack(VietnamDelightModItems.GREEN_BANANA_BUNCH.get());
        Game.useOn(p, green, c, UP); // something already above: no bruise, and the green bunch is kept
        assertTrue(is(c.m_7494_(), Blocks.f_50034_));
        assertEquals(1, green.m_41613_());
    }

    // ---- lotus ----

    @Test
    void lotusSeedOnMudUnderWaterGrowsAStemToTheSurfaceThatFlowersAndSeeds() {
        // Five columns at x 0, 4, 8, 12 and 16, each of mud at y 60 under water at y 61 to 63, so
        // a stem must reach y 64 to clear the water.
        int cols = 5;
        for (int c = 0; c < cols; c++) {
            BlockPos mud = pond(c * 4, 3);
            assertTrue(use(VietnamDelightModItems.LOTUS_SEEDS, mud, UP).m_19077_());
            assertEquals(0, get(mud.m_7494_(), LOTUS_STEM, LotusStemBlock.BLOCKSTATE));
        }
        // 600 rounds of random ticks on y 61 to 65 in every column; growth is random, so each
        // column ends in one of several states.
        for (int i = 0; i < 600; i++)
            for (int c = 0; c < cols; c++) for (int y = 61; y <= 65; y++) level.randomTickAt(pos(c * 4, y, 0));
        BlockPos seeded = null;
        for (int c = 0; c < cols; c++) {
            int x = c * 4;
            assertTrue(is(pos(x, 60, 0), LOTUS_ROOT)); // the mud under the stem became lotus root
            for (int y = 61; y <= 63; y++) assertTrue(level.m_8055_(pos(x, y, 0)).m_61143_(LotusStemBlock.WATERLOGGED));
            BlockState top = level.m_8055_(pos(x, 64, 0));
            // A column topped by a lily pad or a stage-3 stem is skipped; otherwise y 64 must be a
            // stage-5 flower stem carrying a LotusFlowerBlock or PurpleLotusFlowerBlock at y 65.
            if (top.m_60713_(LOTUS_LILYPAD.get()) || top.m_60713_(LOTUS_STEM.get()) && top.m_61143_(LotusStemBlock.BLOCKSTATE) == 3) continue;
            assertEquals(5, top.m_61143_(LotusStemBlock.BLOCKSTATE)); // a flower stem under its flower
            BlockState f = level.m_8055_(pos(x, 65, 0));
            assertTrue(f.m_60734_() instanceof LotusFlowerBlock || f.m_60734_() instanceof PurpleLotusFlowerBlock);
            // seeded ends as the last column found whose LotusFlowerBlock is at stage 2.
            if (f.m_60734_() instanceof LotusFlowerBlock && f.m_61143_(LotusFlowerBlock.BLOCKSTATE) == 2) seeded = pos(x, 65, 0);
        }
        mine(seeded); // the seed pod gives seeds and takes its stem column with it
        int n = drops().get(VietnamDelightModItems.LOTUS_SEEDS.get());
        assertTrue(n >= 1 && n <= 8);
        // The stem at y 64, above the water, leaves air, while the submerged stems at y 61 to 63
        // turn back into water.
        assertTrue(level.m_8055_(seeded.m_7495_()).m_60795_());
        for (int y = 61; y <= 63; y++) assertTrue(is(pos(seeded.m_123341_(), y, 0), Blocks.f_49990_));
        mine(pos(seeded.m_123341_(), 60, 0)); // the lotus root gives back its mud and a rhizome
        // Exactly one mud item and one rhizome, compared as the whole drops map, so nothing else
        // may drop.
        assertEquals(Map.of(Blocks.f_220864_.m_5456_(), 1, VietnamDelightModItems.LOTUS_RHIZOME.get(), 1), drops());
    }

    @Test
    void lotusRules() {
        // dirt is dirt under one water block; dry is mud with nothing over it; mud is a pond two
        // water blocks deep at x 6.
        BlockPos dirt = pos(0, 60, 0), dry = pos(3, 60, 0), mud = pond(6, 2);
        set(dirt, Blocks.f_50493_.m_49966_());
        set(dirt.m_7494_(), Blocks.f_49990_.m_49966_());
        set(dry, Blocks.f_220864_.m_49966_());
        ItemStack seeds = new ItemStack(VietnamDelightModItems.LOTUS_SEEDS.get(), 3);
        assertFalse(Game.useOn(p, seeds, dirt, UP).m_19077_()); // not on dirt
        assertFalse(Game.useOn(p, seeds, dry, UP).m_19077_()); // not without water
        // Both refused uses keep all three seeds.
        assertEquals(3, seeds.m_41613_());
        // a stem column that lost its mud falls apart back into water
        set(mud.m_7494_(), LOTUS_STEM.get().m_49966_().m_61124_(LotusStemBlock.BLOCKSTATE, 2).m_61124_(LotusStemBlock.WATERLOGGED, true));
        set(mud.m_6630_(2), level.m_8055_(mud.m_7494_()));
        set(mud, Blocks.f_50493_.m_49966_());
        // Both stems are water straight after the mud is swapped for dirt, with no ticks run.
        assertTrue(is(mud.m_7494_(), Blocks.f_49990_) && is(mud.m_6630_(2), Blocks.f_49990_));
        // flowers on a flower stem: white gives its flower back; none matures beside a bare stem; yellow is set by hand
        BlockPos w = flowerStem(20), y = flowerStem(24), bare = flowerStem(30);
        set(w.m_7494_(), WHITE_LOTUS_FLOWER.get().m_49966_());
        mine(w.m_7494_());
        assertEquals(Map.of(VietnamDelightModItems.WHITE_LOTUS_FLOWER.get(), 1), drops());
        // Mining the white flower also removes the flower stem under it at w.
        assertTrue(level.m_8055_(w).m_60795_());
        assertTrue(use(VietnamDelightModItems.YELLOW_LOTUS_FLOWER, y, UP).m_19077_()); // takes the clicked stem's place
        // 60 random ticks take the yellow flower to stage 2.
        Game.randomTicks(level, y, 60);
        assertEquals(2, get(y, YELLOW_LOTUS_FLOWER, YellowLotusFlowerBlock.BLOCKSTATE));
        set(bare.m_7494_(), LOTUS_FLOWER.get().m_49966_());
        set(bare.m_122029_(), LOTUS_STEM.get().m_49966_().m_61124_(LotusStemBlock.BLOCKSTATE, 3));
        // A LOTUS_FLOWER whose flower stem has a stage-3 stem beside it stays at stage 0 after 60
        // random ticks.
        Game.randomTicks(level, bare.m_7494_(), 60);
        assertEquals(0, level.m_8055_(bare.m_7494_()).m_61143_(LotusFlowerBlock.BLOCKSTATE));
    }

    // ---- water plants ----

    @Test
    void waterPlantsAreSetOnWaterHyacinthLayersStackAndBonemealSpreadsHyacinths() {
        // pondArea(3) gives water at y 60 over mud from −3 to 3; shore and disp are dirt and a
        // dispenser at x 4, layer is where a bunch used on shore's WEST face lands, and hy is a
        // water-top spot for the bone meal check.
        BlockPos shore = pos(4, 61, 0), layer = shore.m_122024_(), disp = pos(4, 61, 3), dLayer = disp.m_122024_(), hy = pos(0, 61, -2);
        pondArea(3);
        set(shore, Blocks.f_50493_.m_49966_());
        ItemStack bunch = new ItemStack(VietnamDelightModItems.BUNCH_OF_WATER_HYACINTH.get(), 16);
        Game.useOn(p, bunch, shore, Direction.WEST);
        // The first use places one layer and seven more stack it to 8, using 8 of the 16 bunches.
        for (int i = 0; i < 7; i++) Game.useOn(p, bunch, layer, UP);
        assertEquals(8, get(layer, WATER_HYACINTH_LAYER, WaterHyacinthLayerBlock.LAYERS));
        assertEquals(8, bunch.m_41613_());
        Game.useOn(p, bunch, layer, UP); // a full layer: the next one goes on top
        assertEquals(8, level.m_8055_(layer).m_61143_(WaterHyacinthLayerBlock.LAYERS));
        assertEquals(1, get(layer.m_7494_(), WATER_HYACINTH_LAYER, WaterHyacinthLayerBlock.LAYERS));
        // the dispenser places and stacks layers on the water in front of it, and throws the bunch once full
        set(disp, Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.WEST));
        ItemStack load = new ItemStack(VietnamDelightModItems.BUNCH_OF_WATER_HYACINTH.get(), 10);
        // Nine dispenses from 10 bunches: eight fill dLayer to 8 layers, the ninth finds it full
        // and is thrown as an item, and 1 stays in load.
        for (int i = 0; i < 9; i++) load = DispenserBlock.f_52661_.get(load.m_41720_()).m_6115_(new BlockSourceImpl(level, disp), load);
        assertEquals(8, get(dLayer, WATER_HYACINTH_LAYER, WaterHyacinthLayerBlock.LAYERS));
        assertEquals(1, load.m_41613_());
        assertEquals(Map.of(VietnamDelightModItems.BUNCH_OF_WATER_HYACINTH.get(), 1), drops());
        // the floating plants sit on water
        List<RegistryObject<Block>> plants = List.of(WATER_HYACINTH, DUCKWEED, WATER_LETTUCE, WATER_PRIMROSE, WATER_PRIMROSE_FLOWER, WATER_PRIMROSE_YELLOW_FLOWER);
        // Each plant's post is dirt at (−4, 61, i − 3) beside the pond; used on its top face the
        // plant is refused, since that spot is over the post, and used on its EAST face it lands
        // over the water.
        for (int i = 0; i < plants.size(); i++) {
            BlockPos post = pos(-4, 61, i - 3);
            set(post, Blocks.f_50493_.m_49966_());
            Game.useOn(p, new ItemStack(plants.get(i).get()), post, UP); // not on land
            assertTrue(level.m_8055_(post.m_7494_()).m_60795_());
            Game.useOn(p, new ItemStack(plants.get(i).get()), post, Direction.EAST);
            assertTrue(is(post.m_122029_(), plants.get(i)));
        }
        // bonemeal spreads hyacinths onto the free water around one
        set(hy, WATER_HYACINTH.get().m_49966_());
        set(hy.m_122012_(), DUCKWEED.get().m_49966_());
        set(hy.m_122024_().m_7495_(), Blocks.f_50493_.m_49966_());
        // The hyacinth at hy has DUCKWEED on one side and, with the water under another side
        // swapped for dirt, one neighbour spot without water; after twelve bone meal uses every
        // other spot of the 3 by 3 around hy, hy included, must hold one of the four hyacinth
        // blocks.
        for (int i = 0; i < 12; i++) use(Items.f_42499_, hy, UP);
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) {
                BlockState s = level.m_8055_(hy.m_7918_(x, 0, z));
                if (x == -1 && z == 0) assertTrue(s.m_60795_()); // no water below
                else if (x == 0 && z == -1) assertTrue(s.m_60713_(DUCKWEED.get()));
                else assertTrue(s.m_60734_() instanceof WaterHyacinthBlock || s.m_60734_() instanceof WaterHyacinthFlowerBlock
                        || s.m_60734_() instanceof WaterHyacinthStemBlock || s.m_60734_() instanceof WaterHyacinthFlowerStemBlock, s::toString);
            }
    }

    // ---- nipa palm ----

    @Test
    void nipaNutOnMudUnderWaterGrowsIntoAPalmWhoseSideFrondsFruit() {
        // pondArea(4) gives mud at y 59 under one water layer at y 60 from −4 to 4; the nut lands
        // in the water at (0, 60, 0) and so is WATERLOGGED.
        BlockPos mud = pos(0, 59, 0), nut = mud.m_7494_();
        pondArea(4);
        assertTrue(use(VietnamDelightModItems.NIPA_NUT, mud, UP).m_19077_());
        assertTrue(level.m_8055_(nut).m_61143_(NipaPropaguleBlock.WATERLOGGED));
        // Bone meal up to 30 times until the propagule changes; it becomes NIPA_ROOT, the trunk
        // block.
        for (int i = 0; i < 30 && is(nut, NIPA_PROPAGULE); i++) use(Items.f_42499_, nut, UP);
        assertTrue(is(nut, NIPA_ROOT));
        // Climbs the NIPA_ROOT column: its top must be at y 61 or higher with a NIPA_FROND over
        // it, and at least one side of the base must hold NIPA_ROOTS.
        BlockPos top = nut;
        while (is(top.m_7494_(), NIPA_ROOT)) top = top.m_7494_();
        assertTrue(top.m_123342_() >= 61 && is(top.m_7494_(), NIPA_FROND));
        boolean roots = false;
        for (Direction d : Direction.Plane.HORIZONTAL) roots |= is(nut.m_121945_(d), NIPA_ROOTS);
        assertTrue(roots);
        // a side frond on the trunk hangs a nipa fruit or a fruit crop below it; the crop ripens into a fruit
        for (Direction d : Direction.Plane.HORIZONTAL) set(top.m_121945_(d), Blocks.f_50016_.m_49966_());
        BlockPos side = top.m_122012_(), below = side.m_7495_();
        set(below, Blocks.f_50016_.m_49966_());
        set(side, NIPA_FROND_SIDES.get().m_49966_());
        Game.randomTicks(level, side, 60);
        assertEquals(1, level.m_8055_(side).m_61143_(NipaFrondSidesBlock.BLOCKSTATE));
        // Bone meal up to 8 times while below is still NIPA_FRUIT_CROP; the loop is skipped if a
        // fruit already hangs there.
        for (int i = 0; i < 8 && is(below, NIPA_FRUIT_CROP); i++) use(Items.f_42499_, below, UP);
        assertTrue(is(below, NIPA_FRUIT));
    }

    @Test
    void nipaRules() {
        BlockPos dirt = pos(0, 60, 0), dry = pos(3, 60, 0);
        set(dirt, Blocks.f_50493_.m_49966_());
        set(dry, Blocks.f_220864_.m_49966_());
        assertFalse(use(VietnamDelightModItems.NIPA_NUT, dirt, UP).m_19077_()); // only on mud
        // On dry mud the nut is placed but not waterlogged, bone meal on it is refused, and one
        // random tick removes it.
        use(VietnamDelightModItems.NIPA_NUT, dry, UP); // out of water it cannot live
        assertFalse(level.m_8055_(dry.m_7494_()).m_61143_(NipaPropaguleBlock.WATERLOGGED));
        assertFalse(Game.useOn(p, new ItemStack(Items.f_42499_), dry.m_7494_(), UP).m_19077_());
        level.randomTickAt(dry.m_7494_());
        assertTrue(level.m_8055_(dry.m_7494_()).m_60795_());
        // only one frond side in reach fruits; a frond side without its trunk breaks
        BlockPos trunk = pos(10, 70, 0), a = trunk.m_122012_(), b = trunk.m_122019_();
        set(trunk, NIPA_ROOT.get().m_49966_());
        set(a, NIPA_FROND_SIDES.get().m_49966_());
        set(b, NIPA_FROND_SIDES.get().m_49966_().m_61124_(NipaFrondSidesBlock.FACING, Direction.SOUTH));
        Game.randomTicks(level, a, 60);
        Game.randomTicks(level, b, 60);
        assertEquals(1, level.m_8055_(a).m_61143_(NipaFrondSidesBlock.BLOCKSTATE));
        assertEquals(0, level.m_8055_(b).m_61143_(NipaFrondSidesBlock.BLOCKSTATE));
        assertTrue(level.m_8055_(b.m_7495_()).m_60795_());
        set(trunk, Blocks.f_50016_.m_49966_());
        // Removing the trunk breaks both side fronds at once, with no ticks run.
        assertTrue(level.m_8055_(a).m_60795_() && level.m_8055_(b).m_60795_());
    }

    // ---- helpers ----

    private static BlockPos pos(int x, int y, int z) { return new BlockPos(x, y, z); }
    private void set(BlockPos at, BlockState s) { level.m_46597_(at, s); }
    private boolean is(BlockPos at, Block b) { return level.m_8055_(at).m_60713_(b); }
    private boolean is(BlockPos at, RegistryObject<Block> b) { return is(at, b.get()); }
    /**
     * Asserts the block first, with the actual state as the message, so a wrong block fails there
     * instead of on reading a property it lacks.
     */
    private int get(BlockPos at, RegistryObject<Block> b, IntegerProperty prop) {
        assertTrue(is(at, b), () -> level.m_8055_(at).toString());
        return level.m_8055_(at).m_61143_(prop);
    }
    private InteractionResult use(RegistryObject<Item> item, BlockPos at, Direction face) { return use(item.get(), at, face); }
    /**
     * A new single-item stack on each call, so repeated uses never run out.
     */
    private InteractionResult use(Item item, BlockPos at, Direction face) { return Game.useOn(p, new ItemStack(item), at, face); }

    /**
     * A (2r + 1) by (2r + 1) square at height y centred on x 0, z 0; r 2 gives 5 by 5.
     */
    private void ground(int y, int r, Block b) {
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) set(pos(x, y, z), b.m_49966_());
    }

    /** Mud at (x, 60, 0) under a column of depth water blocks; returns the mud. */
    private BlockPos pond(int x, int depth) {
        set(pos(x, 60, 0), Blocks.f_220864_.m_49966_());
        // A depth of 0 leaves only the mud.
        for (int y = 1; y <= depth; y++) set(pos(x, 60 + y, 0), Blocks.f_49990_.m_49966_());
        return pos(x, 60, 0);
    }

    /** A mud floor at y 59 under one layer of water, r around the origin. */
    private void pondArea(int r) {
        ground(59, r, Blocks.f_220864_);
        ground(60, r, Blocks.f_49990_);
    }

    /** A flower stem (stage 5) standing on a lotus stem on mud, at (x, 61, 0); returns it. */
    private BlockPos flowerStem(int x) {
        set(pos(x, 59, 0), Blocks.f_220864_.m_49966_());
        set(pos(x, 60, 0), LOTUS_STEM.get().m_49966_().m_61124_(LotusStemBlock.BLOCKSTATE, 1).m_61124_(LotusStemBlock.WATERLOGGED, true));
        set(pos(x, 61, 0), LOTUS_STEM.get().m_49966_().m_61124_(LotusStemBlock.BLOCKSTATE, 5));
        return pos(x, 61, 0);
    }

    /** A top banana stem at (0, y, 0) with a fruiting frond (stage 4) on its north side; returns the frond. */
    private BlockPos hangingFrond(int y) {
        set(pos(0, y, 0), BANANA_PSEUDOSTEM.get().m_49966_().m_61124_(BananaPseudostemBlock.BLOCKSTATE, 6));
        set(pos(0, y, -1), WALL_BANANA_FROND.get().m_49966_().m_61124_(WallBananaFrondBlock.BLOCKSTATE, 4));
        return pos(0, y, -1);
    }

    /** The player breaks the block in survival, as the server's game mode does. */
    private void mine(BlockPos at) {
        // The replacement block comes from what m_6425_ reports at the spot rather than a fixed
        // block, and flag 3 notifies neighbours, which lets fronds and bundles react to a mined
        // stem.
        BlockState s = level.m_8055_(at);
        s.m_60734_().m_5707_(level, at, s, p);
        level.m_7731_(at, level.m_6425_(at).m_76188_(), 3);
        s.m_60734_().m_6240_(level, p, at, s, null, p.m_21205_().m_41777_());
    }

    /** Items lying in the world, by item; they are taken away. */
    private Map<Item, Integer> drops() {
        Map<Item, Integer> m = new HashMap<>();
        // The box spans x and z from −99 to 99 and y from 0 to 200, covering every test site in
        // this class; counts from several entities of one item are summed.
        for (ItemEntity e : level.m_6443_(ItemEntity.class, new AABB(-99, 0, -99, 99, 200, 99), e -> true)) {
            m.merge(e.m_32055_().m_41720_(), e.m_32055_().m_41613_(), Integer::sum);
            e.m_146870_();
        }
        return m;
    }
}

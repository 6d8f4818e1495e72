/*
 * Plays out server-side behaviour of the mod's creatures, falling durians and thrown, dispensed or
 * placed items. Each test builds its own ground, spawns villagers as targets and uses items the
 * way a player's main-hand use would. It then checks health, positions, block states and the
 * counts of dropped items. Health figures assume a villager starts at 20.
 */
package net.lansaza.vietnamdelight;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.lansaza.vietnamdelight.block.BanyanFlowerBlock;
import net.lansaza.vietnamdelight.block.DurianBlock;
import net.lansaza.vietnamdelight.block.DurianWoodBlock;
import net.lansaza.vietnamdelight.entity.BananaBoateEntity;
import net.lansaza.vietnamdelight.entity.DurianShellProjectileEntity;
import net.lansaza.vietnamdelight.entity.ExplosiveDurianShellProjectileEntity;
import net.lansaza.vietnamdelight.entity.JadeRabbitEntity;
import net.lansaza.vietnamdelight.entity.SkyLanternsEntity;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.init.VietnamDelightModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class CreaturesAndThrowsTest {
    /**
     * Lichen-covered durian wood grows a bud below it under random ticks, and the bud grows into a
     * durian. The durian hangs while no one is below and falls once a villager stands under it,
     * landing at y 2. The drop from y 11 to y 2 costs the villager 8 health. Touching the landed
     * durian or standing on it keeps hurting. Four axe uses split it stage by stage, costing 4
     * durability and leaving exactly four shells, 4 to 12 flesh and at most four seeds.
     */
    @Test
    void durianGrowsFallsOnAVillagerHurtsAndSplits() {
        ServerLevel level = Game.world();
        floor(level, 1);
        BlockPos wood = new BlockPos(0, 12, 0), fruit = wood.m_7495_();
        level.m_46597_(wood, VietnamDelightModBlocks.DURIAN_WOOD.get().m_49966_().m_61124_(DurianWoodBlock.LICHEN, true));
        Game.randomTicks(level, wood, 30);
        assertTrue(level.m_8055_(fruit).m_60713_(VietnamDelightModBlocks.DURIAN_BUD.get()));
        Game.randomTicks(level, fruit, 80);
        assertTrue(level.m_8055_(fruit).m_60713_(VietnamDelightModBlocks.DURIAN.get()));
        Game.ticks(level, 20);
        assertTrue(level.m_8055_(fruit).m_60713_(VietnamDelightModBlocks.DURIAN.get()), "no one below: it hangs");
        Villager below = villager(level, 0.5, 2, 0.5);
        BlockPos landed = new BlockPos(0, 2, 0);
        // Ticks until the durian appears at the landing spot, capped at 100 so a missing fall
        // fails the asserts instead of looping forever.
        for (int i = 0; i < 100 && !level.m_8055_(landed).m_60713_(VietnamDelightModBlocks.DURIAN.get()); i++) level.tick();
        // The spot the fruit hung from must be left empty, with neither fluid nor block.
        assertTrue(level.m_6425_(fruit).m_76178_() && level.m_8055_(fruit).m_60795_());
        assertEquals(20 - 8, below.m_21223_(), 0.01, "a 9-block fall hurts 8");
        Villager above = villager(level, 0.5, 3.5, 0.5);
        Game.ticks(level, 25);
        assertTrue(below.m_21223_() < 12 && above.m_21223_() < 20, "touching it or standing on it hurts");
        ServerPlayer player = Game.player(level);
        ItemStack axe = new ItemStack(Items.f_42386_);
        // Stages 1 to 3 are read from STAGE after each use. The fourth use removes the block, so
        // no stage is read then.
        for (int stage = 1; stage <= 4; stage++) {
            assertTrue(Game.useOn(player, axe, landed, Direction.UP).m_19077_());
            if (stage < 4) assertEquals(stage, level.m_8055_(landed).m_61143_(DurianBlock.STAGE));
        }
        assertTrue(level.m_8055_(landed).m_60795_());
        assertEquals(4, count(level, VietnamDelightModItems.DURIAN_SHELL.get()));
        int flesh = count(level, VietnamDelightModItems.DURIAN_FLESH.get()), seeds = count(level, VietnamDelightModItems.DURIAN_SEED.get());
        assertTrue(flesh >= 4 && flesh <= 12 && seeds <= 4, flesh + " " + seeds);
        assertEquals(4, axe.m_41773_());
    }

    /**
     * The player stands at (0.5, 2, 0.5) and the target three blocks along z, both at pitch 0.
     * Hits are read as health: a shell takes 2, an explosive shell 4, and salt 0 but adds SALTY. A
     * dispenser facing west fires one of two shells for 2 more. A shell thrown at pitch 45 lies
     * grounded, and a villager set on it loses 2 while the caltrop is removed.
     */
    @Test
    void shellsAndSaltThrownOrDispensedHitAndAShellLiesAsACaltrop() {
        ServerLevel level = Game.world();
        floor(level, 1);
        ServerPlayer player = Game.player(level);
        player.m_6034_(0.5, 2, 0.5);
        Villager target = villager(level, 0.5, 2, 3.5);
        use(player, VietnamDelightModItems.DURIAN_SHELL.get(), 0);
        Game.ticks(level, 11);
        assertEquals(18, target.m_21223_(), 0.01);
        use(player, VietnamDelightModItems.EXPLOSIVE_DURIAN_SHELL.get(), 0);
        Game.ticks(level, 11);
        assertEquals(14, target.m_21223_(), 0.01);
        use(player, VietnamDelightModItems.SALT.get(), 0);
        Game.ticks(level, 11);
        assertTrue(target.m_21023_(VietnamDelightModMobEffects.SALTY.get()));
        assertEquals(14, target.m_21223_(), 0.01);
        BlockPos dispenser = new BlockPos(3, 2, 3);
        level.m_46597_(dispenser, Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.WEST));
        ItemStack shells = new ItemStack(VietnamDelightModItems.DURIAN_SHELL.get(), 2);
        // The dispense behaviour registered for the shell item is called directly with the
        // dispenser's block source and returns the rest of the stack.
        shells = DispenserBlock.f_52661_.get(shells.m_41720_()).m_6115_(new BlockSourceImpl(level, dispenser), shells);
        assertEquals(1, shells.m_41613_());
        Game.ticks(level, 11);
        assertEquals(12, target.m_21223_(), 0.01);
        // A shell that hit the target leaves no projectile behind, unlike the grounded one below.
        assertTrue(all(level, DurianShellProjectileEntity.class).isEmpty());
        use(player, VietnamDelightModItems.DURIAN_SHELL.get(), 45);
        Game.ticks(level, 5);
        DurianShellProjectileEntity caltrop = all(level, DurianShellProjectileEntity.class).get(0);
        assertTrue(caltrop.isGrounded());
        Villager walker = villager(level, caltrop.m_20185_(), 2, caltrop.m_20189_());
        Game.ticks(level, 2);
        assertEquals(18, walker.m_21223_(), 0.01);
        assertTrue(caltrop.m_213877_());
    }

    /**
     * At pitch 90 one lantern is placed at y 2. A sneaking use of a stack of three releases all
     * three, empties the hand and makes four lanterns in all. After 100 ticks the placed one is at
     * y 5. Hitting another lantern removes it and drops 1 to 3 paper. The placed lantern is still
     * alive 1000 ticks in and removed two ticks later.
     */
    @Test
    void skyLanternsArePlacedOrReleasedRiseBurstAndGivePaperWhenHit() {
        ServerLevel level = Game.world();
        floor(level, 1);
        ServerPlayer player = Game.player(level);
        player.m_6034_(0.5, 2, 0.5);
        use(player, VietnamDelightModItems.SKY_LANTERN.get(), 90);
        SkyLanternsEntity placed = all(level, SkyLanternsEntity.class).get(0);
        assertEquals(2, placed.m_20186_(), 0.01);
        player.m_20260_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(VietnamDelightModItems.SKY_LANTERN.get(), 3));
        player.m_21205_().m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(4, all(level, SkyLanternsEntity.class).size());
        Game.ticks(level, 100);
        assertEquals(5, placed.m_20186_(), 0.1);
        SkyLanternsEntity caught = all(level, SkyLanternsEntity.class).get(1);
        caught.m_6469_(level.m_269111_().m_269075_(player), 1);
        assertTrue(caught.m_213877_());
        int paper = count(level, Items.f_42516_);
        assertTrue(paper >= 1 && paper <= 3);
        Game.ticks(level, 900);
        assertTrue(placed.m_6084_());
        Game.ticks(level, 2);
        assertTrue(placed.m_213877_());
    }

    /**
     * Water covers x -20 to 20 and z -2 to 45 at y 1. Used at pitch 90, the boat item leaves the
     * hand. The boat is still alive past z 30 at tick 399 and removed by tick 402. Released again
     * at z 43.5, near the water's edge at z 45, it is gone within 40 ticks. Both boats come back
     * as items, two in all.
     */
    @Test
    void bananaBoatDriftsOnWaterAndComesBackAsAnItem() {
        ServerLevel level = Game.world();
        for (int x = -20; x <= 20; x++) for (int z = -2; z <= 45; z++) level.m_46597_(new BlockPos(x, 1, z), Blocks.f_49990_.m_49966_());
        ServerPlayer player = Game.player(level);
        player.m_6034_(0.5, 2, 0.5);
        use(player, VietnamDelightModItems.BANANA_BOAT.get(), 90);
        assertTrue(player.m_21205_().m_41619_());
        BananaBoateEntity boat = all(level, BananaBoateEntity.class).get(0);
        Game.ticks(level, 399);
        assertTrue(boat.m_6084_() && boat.m_20189_() > 30, "drifts on");
        Game.ticks(level, 3);
        assertTrue(boat.m_213877_());
        player.m_6034_(0.5, 2, 43.5);
        use(player, VietnamDelightModItems.BANANA_BOAT.get(), 90);
        Game.ticks(level, 40);
        assertTrue(all(level, BananaBoateEntity.class).isEmpty(), "off the water");
        assertEquals(2, count(level, VietnamDelightModItems.BANANA_BOAT.get()));
    }

    /**
     * A banyan flower facing down under banyan leaves survives 100 random ticks by day. At dayTime
     * 14000 it is used up and a jade rabbit appears. Feeding the rabbit takes one mooncake and
     * drops one reward item. A second try at once fails, and after 300 ticks it works again. Back
     * at dayTime 1000 the rabbit is still alive at tick 31 with m_20145_ true, and removed by tick
     * 60.
     */
    @Test
    void jadeRabbitComesFromABanyanFlowerAtNightTakesAMooncakeAndLeavesByDay() {
        ServerLevel level = Game.world();
        floor(level, 1);
        BlockPos flower = new BlockPos(0, 5, 0);
        level.m_46597_(flower.m_7494_(), VietnamDelightModBlocks.BANYAN_LEAVES.get().m_49966_());
        level.m_46597_(flower, VietnamDelightModBlocks.BANYAN_FLOWER.get().m_49966_().m_61124_(BanyanFlowerBlock.FACING, Direction.DOWN));
        Game.randomTicks(level, flower, 100);
        assertTrue(level.m_8055_(flower).m_60713_(VietnamDelightModBlocks.BANYAN_FLOWER.get()), "not by day");
        level.dayTime = 14000;
        Game.randomTicks(level, flower, 100);
        assertTrue(level.m_8055_(flower).m_60795_());
        JadeRabbitEntity rabbit = all(level, JadeRabbitEntity.class).get(0);
        ServerPlayer player = Game.player(level);
        ItemStack cakes = new ItemStack(VietnamDelightModItems.BAKED_MOONCAKE.get(), 2);
        player.m_21008_(InteractionHand.MAIN_HAND, cakes);
        assertTrue(player.m_36157_(rabbit, InteractionHand.MAIN_HAND).m_19077_());
        assertEquals(1, cakes.m_41613_());
        assertEquals(1, all(level, ItemEntity.class).size(), "a reward");
        assertFalse(player.m_36157_(rabbit, InteractionHand.MAIN_HAND).m_19077_(), "cooling down");
        Game.ticks(level, 300);
        assertTrue(player.m_36157_(rabbit, InteractionHand.MAIN_HAND).m_19077_());
        assertEquals(2, all(level, ItemEntity.class).size());
        level.dayTime = 1000;
        Game.ticks(level, 31);
        assertTrue(rabbit.m_20145_() && rabbit.m_6084_());
        Game.ticks(level, 29);
        assertTrue(rabbit.m_213877_());
    }

    /**
     * Columns x -3, -1 and 1 each get wood at y 12, a durian at y 11 and a villager below. The one
     * at x 1 stands at y 3, on a durian already at y 2. At x -3 a block at y 6 keeps the durian
     * up. At x -1 the leaves at y 6 give way and the durian lands at y 2. At x 3 a durian set at y
     * 8 with nothing holding it falls to y 2.
     */
    @Test
    void durianFallsOnlyOnSomeoneInOpenReachOrWithoutSupport() {
        ServerLevel level = Game.world();
        floor(level, 1);
        Block durian = VietnamDelightModBlocks.DURIAN.get();
        for (int x = -3; x <= 1; x += 2) {
            level.m_46597_(new BlockPos(x, 12, 0), VietnamDelightModBlocks.DURIAN_WOOD.get().m_49966_());
            level.m_46597_(new BlockPos(x, 11, 0), durian.m_49966_());
            villager(level, x + 0.5, x == 1 ? 3 : 2, 0.5);
        }
        level.m_46597_(new BlockPos(-3, 6, 0), Blocks.f_50493_.m_49966_());
        level.m_46597_(new BlockPos(-1, 6, 0), Blocks.f_50050_.m_49966_());
        level.m_46597_(new BlockPos(1, 2, 0), durian.m_49966_());
        level.m_46597_(new BlockPos(3, 8, 0), durian.m_49966_());
        Game.ticks(level, 60);
        assertTrue(level.m_8055_(new BlockPos(-3, 11, 0)).m_60713_(durian), "a block between");
        assertTrue(level.m_8055_(new BlockPos(-1, 6, 0)).m_60795_(), "leaves are broken through");
        assertTrue(level.m_8055_(new BlockPos(-1, 2, 0)).m_60713_(durian));
        assertTrue(level.m_8055_(new BlockPos(1, 11, 0)).m_60713_(durian), "a durian below already");
        assertTrue(level.m_8055_(new BlockPos(3, 2, 0)).m_60713_(durian), "no support");
    }

    /**
     * Three shells are thrown: a plain one at pitch 90, an explosive one at pitch 45, and after
     * m_146922_(180) another plain one at pitch 45. The player is unhurt for 20 ticks and has lost
     * 2 by tick 25, leaving two shells. A villager set on the explosive caltrop has lost 5 after
     * 150 ticks, and then one shell remains. That one is gone 30 ticks later, 205 ticks after the
     * throws.
     */
    @Test
    void caltropSparesItsThrowerAWhileHurtsOnceAndLastsTwoHundredTicks() {
        ServerLevel level = Game.world();
        floor(level, 1);
        ServerPlayer player = Game.player(level);
        player.m_6034_(0.5, 2, 0.5);
        use(player, VietnamDelightModItems.DURIAN_SHELL.get(), 90);
        use(player, VietnamDelightModItems.EXPLOSIVE_DURIAN_SHELL.get(), 45);
        player.m_146922_(180);
        use(player, VietnamDelightModItems.DURIAN_SHELL.get(), 45);
        Game.ticks(level, 20);
        assertEquals(20, player.m_21223_(), 0.01);
        Game.ticks(level, 5);
        assertEquals(18, player.m_21223_(), 0.01);
        List<DurianShellProjectileEntity> left = all(level, DurianShellProjectileEntity.class);
        assertEquals(2, left.size());
        DurianShellProjectileEntity explosive = left.get(0) instanceof ExplosiveDurianShellProjectileEntity ? left.get(0) : left.get(1);
        Villager walker = villager(level, explosive.m_20185_(), 2, explosive.m_20189_());
        Game.ticks(level, 150);
        assertEquals(15, walker.m_21223_(), 0.01);
        assertEquals(1, all(level, DurianShellProjectileEntity.class).size());
        Game.ticks(level, 30);
        assertTrue(all(level, DurianShellProjectileEntity.class).isEmpty());
    }

    /**
     * Salt blocks sit at x 0, 2 and 4 with Blocks.f_152588_ placed nowhere, 10 above, or 11 above.
     * After 40 random ticks each, only the block with it exactly 10 above has a salt cluster on
     * top.
     */
    @Test
    void saltBlockGrowsAClusterOnlyWithPointedDripstoneAboveWithinTen() {
        ServerLevel level = Game.world();
        for (int x = 0; x < 3; x++) {
            BlockPos salt = new BlockPos(x * 2, 2, 0);
            level.m_46597_(salt, VietnamDelightModBlocks.SALT_BLOCK.get().m_49966_());
            if (x > 0) level.m_46597_(salt.m_6630_(x == 1 ? 10 : 11), Blocks.f_152588_.m_49966_());
            Game.randomTicks(level, salt, 40);
        }
        assertTrue(level.m_8055_(new BlockPos(0, 3, 0)).m_60795_());
        assertTrue(level.m_8055_(new BlockPos(2, 3, 0)).m_60713_(VietnamDelightModBlocks.SALT_CLUSTER.get()));
        assertTrue(level.m_8055_(new BlockPos(4, 3, 0)).m_60795_());
    }

    /**
     * Fills a 7 by 7 square from -3 to 3 at height y, enough ground for targets placed near the
     * origin.
     */
    private static void floor(ServerLevel level, int y) {
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) level.m_46597_(new BlockPos(x, y, z), Blocks.f_50493_.m_49966_());
    }

    /**
     * Sets the pitch, puts a new one-item stack in the main hand and uses it, so each call starts
     * from a single item and may leave the hand empty.
     */
    private static void use(ServerPlayer player, Item item, float pitch) {
        player.m_146926_(pitch);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    }

    /**
     * Entities of the class inside the cube from -99 to 99 on each axis, which holds every
     * position these tests use.
     */
    private static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        return level.m_45976_(type, new AABB(-99, -99, -99, 99, 99, 99));
    }

    /**
     * Sums stack sizes rather than entities over every item entity holding the item, so split or
     * merged drops count the same.
     */
    private static int count(ServerLevel level, Item item) {
        int n = 0;
        for (Entity e : level.m_8583_()) if (e instanceof ItemEntity i && i.m_32055_().m_150930_(item)) n += i.m_32055_().m_41613_();
        return n;
    }

    /**
     * Creates a villager at the exact position and adds it to the level. Tests read its health and
     * take it to start at 20.
     */
    private static Villager villager(ServerLevel level, double x, double y, double z) {
        Villager v = new Villager(EntityType.f_20492_, level);
        v.m_6034_(x, y, z);
        level.m_7967_(v);
        return v;
    }
}

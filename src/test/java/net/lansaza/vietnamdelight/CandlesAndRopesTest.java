/*
 * Drives the mod's candles, candle holders, lantern ropes and rope syncing through block use,
 * ticking and event posting, and checks the results in the world. Each test takes a world and
 * player from Game and builds its setup through the private helpers at its own x range (5000s,
 * 6000s, 7000s, 8000s for candles, near 0 for ropes). Results are read back from block states,
 * damage taken, item entities and RopeConnectionManager. Rope tests cover length limits, lantern
 * spacing, saving through a shared tag map in open, and the client taking over the ropes a
 * SyncRopeConnectionsPacket carries.
 */
package net.lansaza.vietnamdelight;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.lansaza.vietnamdelight.block.BaseCustomCandleBlock;
import net.lansaza.vietnamdelight.init.VietnamDelightModBlocks;
import net.lansaza.vietnamdelight.init.VietnamDelightModItems;
import net.lansaza.vietnamdelight.network.ModNetworking;
import net.lansaza.vietnamdelight.network.SyncRopeConnectionsPacket;
import net.lansaza.vietnamdelight.rope.RopeConnection;
import net.lansaza.vietnamdelight.rope.RopeConnectionManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class CandlesAndRopesTest {
    @Test
    void candlesGoIntoHoldersLightBurnAndBurnOut() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        // holder is where the holder item used on the floor's top face ends up, as the next
        // assertion checks; bare is a second floor block three columns away, for a candle with no
        // holder.
        BlockPos holder = floor(level, 5000).m_7494_(), bare = floor(level, 5003);
        Game.useOn(player, new ItemStack(VietnamDelightModItems.CANDLE_HOLDER.get()), holder.m_7495_(), Direction.UP);
        assertTrue(level.m_8055_(holder).m_60713_(VietnamDelightModBlocks.CANDLE_HOLDER.get()));
        // Using a candle item on an empty holder turns it into that candle's own holder block,
        // here RAGE_CANDLE_HOLDER.
        Game.useOn(player, new ItemStack(VietnamDelightModItems.RAGE_CANDLE.get()), holder, Direction.UP);
        assertTrue(level.m_8055_(holder).m_60713_(VietnamDelightModBlocks.RAGE_CANDLE_HOLDER.get()));
        Game.useOn(player, new ItemStack(VietnamDelightModItems.ARID_CANDLE.get()), bare, Direction.UP);
        BlockPos arid = bare.m_7494_();
        assertTrue(level.m_8055_(arid).m_60713_(VietnamDelightModBlocks.ARID_CANDLE.get()));
        // One flint stack lights both the held candle and the bare one, so both burn clocks start
        // on the same tick.
        ItemStack flint = new ItemStack(Items.f_42409_);
        Game.useOn(player, flint, holder, Direction.UP);
        Game.useOn(player, flint, arid, Direction.UP);
        assertTrue(level.m_8055_(holder).m_61143_(BaseCustomCandleBlock.LIT));
        assertTrue(level.m_8055_(arid).m_61143_(BaseCustomCandleBlock.LIT));
        // After 12000 ticks the bare candle is gone while the holder still burns; 12000 more,
        // 24000 in all, leave only the empty CANDLE_HOLDER, so a holder burns twice as long.
        Game.ticks(level, 12000);
        assertTrue(level.m_8055_(arid).m_60795_(), "a bare candle burns out in half a day");
        assertTrue(level.m_8055_(holder).m_61143_(BaseCustomCandleBlock.LIT));
        Game.ticks(level, 12000);
        assertTrue(level.m_8055_(holder).m_60713_(VietnamDelightModBlocks.CANDLE_HOLDER.get()), "the holder burns a day, then is empty");
        // A fresh candle goes into the emptied holder, so that taking it out by hand can be
        // checked.
        Game.useOn(player, new ItemStack(VietnamDelightModItems.SUNBURST_CANDLE.get()), holder, Direction.UP);
        assertTrue(level.m_8055_(holder).m_60713_(VietnamDelightModBlocks.SUNBURST_CANDLE_HOLDER.get()));
        // The sneaking flag is set before the empty-hand use; removal depends on it, per the next
        // assertion's message.
        player.m_20260_(true);
        Game.useOn(player, ItemStack.f_41583_, holder, Direction.UP);
        assertTrue(level.m_8055_(holder).m_60713_(VietnamDelightModBlocks.CANDLE_HOLDER.get()), "sneaking with an empty hand takes it out");
        // Exactly one SUNBURST_CANDLE item entity within a block of the holder: the candle is
        // given back, not destroyed or doubled.
        assertEquals(1, dropped(level, holder, VietnamDelightModItems.SUNBURST_CANDLE.get()));
    }

    @Test
    void rageRaisesDamageDealtAndTakenWithinEightBlocks() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        // The player stands at x 6000.5, the centre of the candle's column at x 6000, so the
        // attacker's distance from the candle is 0.
        player.m_6034_(6000.5, 1, 0.5);
        level.m_46597_(new BlockPos(6000, 1, 0), lit(VietnamDelightModBlocks.RAGE_CANDLE.get()));
        DamageSource attack = level.m_269111_().m_269075_(player);
        // A zombie at 6007.5 is 7 blocks from the candle centre, inside eight like the attacker,
        // so 4 × 1.25 × 1.1 = 5.5; at 6009.5 it is 9 away and only the attacker's 1.25 applies,
        // giving 5.
        assertEquals(4 * 1.25f * 1.1f, damage(zombie(level, 6007.5), attack, 4), 1e-4, "both in range");
        assertEquals(4 * 1.25f, damage(zombie(level, 6009.5), attack, 4), 1e-4, "only the attacker in range");
        player.m_6034_(6020.5, 1, 0.5);
        assertEquals(4, damage(zombie(level, 6020.5), attack, 4), 1e-4, "neither");
        // Posting ServerStoppedEvent must drop the candles tracked for that server: the next world
        // gets plain damage at the same coordinates.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(level.m_7654_()));
        ServerLevel next = Game.world();
        player = Game.player(next);
        player.m_6034_(6000.5, 1, 0.5);
        assertEquals(4, damage(zombie(next, 6007.5), next.m_269111_().m_269075_(player), 4), 1e-4, "the left world's candle is gone");
    }

    @Test
    void aridChargesByDaySetsMonstersAlightAtNightAndDoublesFire() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        player.m_6034_(7001.5, 1, 0.5);
        level.m_46597_(new BlockPos(7000, 1, 0), lit(VietnamDelightModBlocks.ARID_CANDLE.get()));
        Zombie zombie = zombie(level, 7003.5);
        // dayTime is written directly: 13000 is night and 1000 is day in the game's 24000-tick
        // day.
        level.dayTime = 13000;
        // Twenty night ticks with no stored day charge leave the zombie's checked flag unset.
        Game.ticks(level, 20);
        assertFalse(zombie.m_6060_(), "no charge stored yet");
        level.dayTime = 1000;
        // 310 daytime ticks store the charge without setting anything alight; ten night ticks
        // afterwards set the flag on the zombie at 7003.5 but not on the player at 7001.5.
        Game.ticks(level, 310);
        assertFalse(zombie.m_6060_(), "charges by day");
        level.dayTime = 13000;
        Game.ticks(level, 10);
        assertTrue(zombie.m_6060_());
        assertFalse(player.m_6060_(), "players are spared");
        // The same source and an amount of 1: a fresh zombie 3 blocks from the candle centre
        // 7000.5 takes 2, double, while one at 7010.5, 10 blocks away, takes the plain 1.
        assertEquals(2, damage(zombie(level, 7003.5), level.m_269111_().m_269233_(), 1), 1e-4);
        assertEquals(1, damage(zombie(level, 7010.5), level.m_269111_().m_269233_(), 1), 1e-4);
    }

    @Test
    void sunburstClearsAndDeniesEffectsHealsNearACampfireAndKeepsPhantomsAway() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        player.m_6034_(8000.5, 1, 0.5);
        // The effect is given before the candle exists, so the empty list afterwards shows removal
        // and the refused second effect shows denial.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 2000));
        level.m_46597_(new BlockPos(8002, 1, 0), lit(VietnamDelightModBlocks.SUNBURST_CANDLE.get()));
        Game.ticks(level, 10);
        assertTrue(player.m_21220_().isEmpty());
        assertFalse(player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2000)));
        // Health and food are both set to 10 so any heal shows as a change; 400 ticks with the
        // candle alone leave health at 10.
        player.m_21153_(10);
        player.m_36324_().m_38705_(10);
        Game.ticks(level, 400);
        assertEquals(10, player.m_21223_(), 1e-4, "no fire to cook on: no heal");
        // With the block set at x 8006 (the campfire of the test's name), 400 more ticks raise
        // both health and food from 10 to 12.
        level.m_46597_(new BlockPos(8006, 1, 0), Blocks.f_50683_.m_49966_());
        Game.ticks(level, 400);
        assertEquals(12, player.m_21223_(), 1e-4);
        assertEquals(12, player.m_36324_().m_38702_());
        // The phantom's natural spawn check is denied at 8010.5, 8 blocks from the candle centre
        // 8002.5, and left DEFAULT at 8020.5, 18 blocks away.
        assertEquals(Event.Result.DENY, phantomCheck(level, 8010.5));
        assertEquals(Event.Result.DEFAULT, phantomCheck(level, 8020.5));
    }

    @Test
    void ropeJoinsTwoPostsHangsLanternsWhereLookedAndBreakingANodeDropsThem() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        // Posts at x 0 and 9; a and b are where rope used on the posts' EAST and WEST faces puts
        // its nodes, as the assertion below checks.
        BlockPos postA = new BlockPos(0, 3, 0), postB = new BlockPos(9, 3, 0), a = postA.m_122029_(), b = postB.m_122024_();
        level.m_46597_(postA, Blocks.f_50493_.m_49966_());
        level.m_46597_(postB, Blocks.f_50493_.m_49966_());
        ItemStack rope = new ItemStack(VietnamDelightModItems.LANTERN_ROPE.get(), 6);
        Game.useOn(player, rope, postA, Direction.EAST);
        Game.useOn(player, rope, postB, Direction.WEST);
        // Rope use: the two side nodes, joining them, a node on top of postB and joining that to b
        // take one rope each, so 6 − 5 = 1 is left.
        assertTrue(level.m_8055_(a).m_60713_(VietnamDelightModBlocks.ROPE_NODES.get()) && level.m_8055_(b).m_60713_(VietnamDelightModBlocks.ROPE_NODES.get()));
        join(player, rope, a, b);
        Game.useOn(player, rope, postB, Direction.UP);
        join(player, rope, b, postB.m_7494_());
        assertEquals(1, rope.m_41613_());
        // Index 0 is taken to be the a–b rope, the first one joined; its lanterns are read from it
        // below.
        List<RopeConnection> ropes = RopeConnectionManager.getConnections(level);
        assertEquals(2, ropes.size());
        // The player stands at x 5, 3 blocks off the rope line in z, so hang can aim at any x
        // along the rope.
        player.m_6034_(5, 1, -2.5);
        assertTrue(hang(player, VietnamDelightModItems.PAPER_LANTERN.get(), 3.5));
        assertTrue(player.m_21205_().m_41619_(), "the lantern is used up");
        assertTrue(hang(player, VietnamDelightModItems.STAR_LANTERN.get(), 6.5));
        List<RopeConnection.LanternEntry> lanterns = ropes.get(0).lanterns;
        // The asserted t values match (x − 1.5) / 7 with node centres 7 apart: x 3.5 gives 2/7 and
        // x 6.5 gives 5/7, and 0.03 allows for aim error.
        assertEquals(2 / 7f, lanterns.get(0).t, 0.03);
        assertTrue(lanterns.get(0).state.m_60713_(VietnamDelightModBlocks.PAPER_LANTERN.get()));
        assertEquals(5 / 7f, lanterns.get(1).t, 0.03);
        // Breaking node a keeps only the rope whose nodeB is the node on top of postB; the a–b
        // rope goes, and both of its lanterns drop.
        level.m_46961_(a, true);
        assertEquals(List.of(postB.m_7494_()), RopeConnectionManager.getConnections(level).stream().map(c -> c.nodeB).toList(), "only the broken node's rope goes");
        // Drops are counted within a block of a, and the lanterns are found there too, though they
        // hung mid-rope.
        assertEquals(2, dropped(level, a, VietnamDelightModItems.LANTERN_ROPE.get()));
        assertEquals(1, dropped(level, a, VietnamDelightModItems.PAPER_LANTERN.get()));
        assertEquals(1, dropped(level, a, VietnamDelightModItems.STAR_LANTERN.get()));
    }

    @Test
    void aRopeSpansAtMostFifteenBlocks() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        // Nodes at x 0, 16 and 15 on y 3: a span of 16 is over the limit and 15 is the longest
        // allowed.
        BlockPos a = node(level, 0), far = node(level, 16), near = node(level, 15);
        ItemStack rope = new ItemStack(VietnamDelightModItems.LANTERN_ROPE.get(), 2);
        join(player, rope, a, far);
        assertTrue(RopeConnectionManager.getConnections(level).isEmpty());
        // A refused join costs no rope: the stack stays at 2.
        assertEquals(2, rope.m_41613_());
        // The reply to the click on far must be something other than the selection notice, so far
        // did not become a new first node.
        assertNotEquals("First node selected", player.lastClientMessage.getString());
        Game.useOn(player, rope, near, Direction.UP);
        assertEquals(1, RopeConnectionManager.getConnections(level).size(), "the first node stays chosen");
    }

    @Test
    void lanternsHangAtLeastABlockApart() {
        ServerLevel level = Game.world();
        ServerPlayer player = Game.player(level);
        // Nodes at x 1 and 8 have centres at 1.5 and 8.5, seven blocks apart.
        join(player, new ItemStack(VietnamDelightModItems.LANTERN_ROPE.get()), node(level, 1), node(level, 8));
        player.m_6034_(4.5, 1, -2.5);
        // Aiming at x 4 hangs the first lantern; x 4.6 is only 0.6 blocks from it and is refused,
        // while x 5.2, 1.2 blocks away, is accepted.
        assertTrue(hang(player, VietnamDelightModItems.PAPER_LANTERN.get(), 4));
        assertFalse(hang(player, VietnamDelightModItems.STAR_LANTERN.get(), 4.6));
        assertEquals(1, player.m_21205_().m_41613_(), "a refused lantern is kept");
        assertTrue(hang(player, VietnamDelightModItems.STAR_LANTERN.get(), 5.2));
        // on the client, both empty hands right-click air while looking at the star lantern: the server takes that one down
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // clientPlayerOnServer is assigned before posting, because RemoveLanternPacket.handle
        // builds its server-side event from the network context's sender.
        NetworkEvent.Context.clientPlayerOnServer = player;
        // A separate LocalPlayer on a new ClientLevel acts as the client side and posts
        // RightClickEmpty once per hand; the server player's view is still aimed at x 5.2 from the
        // last hang.
        LocalPlayer me = new LocalPlayer(Minecraft.m_91087_(), new ClientLevel(level.m_46472_(), level.m_7465_()), "tester");
        for (InteractionHand hand : InteractionHand.values()) MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(me, hand));
        // Two events, one per hand, still remove only the star lantern, and it drops at the
        // player's position rather than on the rope.
        List<RopeConnection.LanternEntry> left = RopeConnectionManager.getConnections(level).get(0).lanterns;
        assertEquals(1, left.size());
        assertTrue(left.get(0).state.m_60713_(VietnamDelightModBlocks.PAPER_LANTERN.get()));
        assertEquals(1, dropped(level, player.m_20183_(), VietnamDelightModItems.STAR_LANTERN.get()));
    }

    @Test
    void ropesAndLanternsAreSavedWithTheLevelAndRestoredOnLoad() {
        // Only the dimension key is taken from this world; the rest of the test uses worlds that
        // open builds over one shared save map.
        ResourceKey<Level> overworld = Game.world().m_46472_();
        Map<String, CompoundTag> save = new HashMap<>();
        ServerLevel level = open(overworld, save);
        ServerPlayer player = Game.player(level);
        BlockPos a = node(level, 1), b = node(level, 8);
        join(player, new ItemStack(VietnamDelightModItems.LANTERN_ROPE.get()), a, b);
        player.m_6034_(4.5, 1, -2.5);
        hang(player, VietnamDelightModItems.STAR_LANTERN.get(), 3.5);
        // After this storage call, Game.world() gives a world with no ropes, while a second open
        // over the same map restores nodeA, nodeB, the lantern's t and its block.
        level.m_8895_().m_78151_();
        assertTrue(RopeConnectionManager.getConnections(Game.world()).isEmpty(), "another world has no ropes");
        RopeConnection rope = RopeConnectionManager.getConnections(open(overworld, save)).get(0);
        assertEquals(List.of(a, b), List.of(rope.nodeA, rope.nodeB));
        // Aiming at x 3.5 on nodes at x 1 and 8 gives t = (3.5 − 1.5) / 7 = 2/7.
        assertEquals(2 / 7f, rope.lanterns.get(0).t, 0.03);
        assertTrue(rope.lanterns.get(0).state.m_60713_(VietnamDelightModBlocks.STAR_LANTERN.get()));
    }

    @Test
    void theClientReplacesItsRopesWithTheOnesSent() {
        ServerLevel level = Game.world();
        Minecraft mc = Minecraft.m_91087_();
        // The client's current level is swapped for a new ClientLevel and restored in finally, so
        // later code sees the previous value even when an assertion fails.
        ClientLevel before = mc.f_91073_;
        mc.f_91073_ = new ClientLevel(level.m_46472_(), level.m_7465_());
        try {
            // A stale connection is added first; afterwards the client must hold only the sent
            // one, so the packet replaces the list rather than appending to it.
            RopeConnectionManager.addConnection(mc.f_91073_, new RopeConnection(BlockPos.f_121853_, new BlockPos(3, 0, 0)));
            RopeConnection sent = new RopeConnection(new BlockPos(1, 2, 3), new BlockPos(4, 5, 6));
            sent.lanterns.add(new RopeConnection.LanternEntry(0.25f, VietnamDelightModBlocks.PAPER_LANTERN.get().m_49966_()));
            // The assertions read the client list straight after send, so delivery and handling
            // must be complete by then.
            ModNetworking.CHANNEL.send(PacketDistributor.ALL.noArg(), new SyncRopeConnectionsPacket(level.m_46472_(), List.of(sent)));
            List<RopeConnection> client = RopeConnectionManager.getConnections(mc.f_91073_);
            assertEquals(1, client.size());
            assertEquals(List.of(sent.nodeA, sent.nodeB), List.of(client.get(0).nodeA, client.get(0).nodeB));
            assertEquals(0.25f, client.get(0).lanterns.get(0).t);
            assertTrue(client.get(0).lanterns.get(0).state.m_60713_(VietnamDelightModBlocks.PAPER_LANTERN.get()));
        } finally {
            mc.f_91073_ = before;
        }
    }

    /**
     * Builds a ServerLevel over the given save map and posts LevelEvent.Load for it, so handlers
     * on the event bus see a load as for a world the game opens; two calls with one map share what
     * was saved.
     */
    private static ServerLevel open(ResourceKey<Level> dimension, Map<String, CompoundTag> save) {
        ServerLevel level = new ServerLevel(dimension, 0, save);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        return level;
    }

    /**
     * Places a ROPE_NODES block at (x, 3, 0); hang aims at height 3.5, the middle of that row.
     */
    private static BlockPos node(ServerLevel level, int x) {
        BlockPos p = new BlockPos(x, 3, 0);
        level.m_46597_(p, VietnamDelightModBlocks.ROPE_NODES.get().m_49966_());
        return p;
    }

    /**
     * Two uses of one stack: the first selects a, the second joins it to b.
     */
    private static void join(ServerPlayer player, ItemStack rope, BlockPos a, BlockPos b) {
        Game.useOn(player, rope, a, Direction.UP);
        Game.useOn(player, rope, b, Direction.UP);
    }

    /** The player looks at the rope's point at this x and right-clicks with a lantern. */
    private static boolean hang(ServerPlayer player, Item lantern, double x) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(lantern));
        // d points from the position m_20299_(1) returns to the target at height 3.5 and z 0.5;
        // the angles atan2(−dx, dz) and asin(−dy/|d|) in degrees follow the game's convention,
        // where yaw 0 faces +z and a positive pitch looks down.
        Vec3 d = new Vec3(x, 3.5, 0.5).m_82546_(player.m_20299_(1));
        player.m_146922_((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
        player.m_146926_((float) Math.toDegrees(Math.asin(-d.f_82480_ / d.m_82553_())));
        // Forge's post returns true when a listener cancelled the event, which the tests read as
        // the lantern being hung.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
    }

    private static int dropped(ServerLevel level, BlockPos pos, Item item) {
        // Counts item entities, not items: one entity holding a stack of two counts once.
        return level.m_6443_(ItemEntity.class, new AABB(pos).m_82400_(1), e -> e.m_32055_().m_150930_(item)).size();
    }

    private static Event.Result phantomCheck(ServerLevel level, double x) {
        // The phantom is only positioned 10 up at x and passed to the spawn position check, never
        // added to the world; the result is whatever listeners set.
        Phantom phantom = new Phantom(EntityType.f_20509_, level);
        phantom.m_6034_(x, 10, 0.5);
        MobSpawnEvent.PositionCheck check = new MobSpawnEvent.PositionCheck(phantom, level, MobSpawnType.NATURAL);
        MinecraftForge.EVENT_BUS.post(check);
        return check.getResult();
    }

    private static BlockState lit(Block candle) {
        // Default state with LIT forced true, so tests skip lighting the candle by hand.
        return candle.m_49966_().m_61124_(BaseCustomCandleBlock.LIT, true);
    }

    private static Zombie zombie(ServerLevel level, double x) {
        // Floor is put under x before the zombie is placed at y 1 and added to the level.
        Zombie z = new Zombie(EntityType.f_20501_, level);
        floor(level, (int) x);
        z.m_6034_(x, 1, 0.5);
        level.m_7967_(z);
        return z;
    }

    private static float damage(Zombie z, DamageSource source, float amount) {
        // Returns the fall in m_21223_ across the hit, so any damage multiplier shows directly in
        // the result.
        float before = z.m_21223_();
        z.m_6469_(source, amount);
        return before - z.m_21223_();
    }

    private static BlockPos floor(ServerLevel level, int x) {
        // A dirt-type block at (x, 0, 0); the tests stand blocks and mobs at y 1 over it.
        BlockPos p = new BlockPos(x, 0, 0);
        level.m_46597_(p, Blocks.f_50493_.m_49966_());
        return p;
    }
}

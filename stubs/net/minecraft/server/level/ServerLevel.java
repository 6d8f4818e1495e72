// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.20.1 | Forge 47): only what this mod uses.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server = new MinecraftServer();
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final DimensionDataStorage dataStorage;
    private final List<ScheduledTick> blockTicks = new ArrayList<>();
    private long tickOrder;

    private record ScheduledTick(BlockPos pos, Block block, long due, long order) {}

    /** Host API: a new server level of this dimension; its random is seeded with the seed. */
    public ServerLevel(ResourceKey<Level> dimension, long seed) { this(dimension, seed, new HashMap<>()); }

    /** Host API: a server level reopened over saved data (file name -> tag, as m_8895_().m_78151_() writes it). */
    public ServerLevel(ResourceKey<Level> dimension, long seed, Map<String, CompoundTag> savedData) {
        super(dimension, false, RandomSource.m_216335_(seed));
        dataStorage = new DimensionDataStorage(savedData);
    }

    public MinecraftServer m_7654_() { return server; }
    public ServerChunkCache m_7726_() { return chunkSource; }
    public RecipeManager m_7465_() { return server.m_129894_(); }
    public DimensionDataStorage m_8895_() { return dataStorage; } // getDataStorage
    public ServerLevel m_6018_() { return this; }
    public Iterable<Entity> m_8583_() { return new ArrayList<>(entities); } // getAllEntities
    public List<ServerPlayer> m_6907_() { return of(ServerPlayer.class); }

    public void m_186460_(BlockPos pos, Block block, int delay) {
        BlockPos p = pos.m_7949_();
        for (ScheduledTick t : blockTicks) if (t.pos.equals(p) && t.block == block) return;
        blockTicks.add(new ScheduledTick(p, block, gameTime + delay, tickOrder++));
    }
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {} // fluid spreading is not rebuilt

    /** sendParticles: to each player near enough; returns how many. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int n = 0;
        for (ServerPlayer p : m_6907_()) if (m_8624_(p, particle, false, x, y, z, count, dx, dy, dz, speed)) n++;
        return n;
    }
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T particle, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        double r = force ? 512 : 32;
        if (player.m_9236_() != this || player.m_20275_(x, y, z) >= r * r) return false;
        ClientLevel c = Minecraft.m_91087_().f_91073_; // the integrated client gets the particle packet and adds them as it does
        if (c != null && c.m_46472_() == m_46472_()) {
            RandomSource rnd = c.f_46441_;
            if (count == 0) c.m_7106_(particle, x, y, z, speed * dx, speed * dy, speed * dz);
            else for (int i = 0; i < count; i++)
                c.m_7106_(particle, x + rnd.m_188583_() * dx, y + rnd.m_188583_() * dy, z + rnd.m_188583_() * dz, rnd.m_188583_() * speed, rnd.m_188583_() * speed, rnd.m_188583_() * speed);
        }
        return true;
    }

    /** Host API: one game tick as the server runs it. */
    public void tick() {
        server.m_18699_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this, () -> true));
        gameTime++;
        // Day time always advances here; the game advances it only while the doDaylightCycle game
        // rule is on.
        dayTime++;
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : blockTicks) if (t.due <= gameTime) due.add(t);
        blockTicks.removeAll(due);
        due.sort(Comparator.comparingLong(ScheduledTick::due).thenComparingLong(ScheduledTick::order));
        for (ScheduledTick t : due) {
            BlockState s = m_8055_(t.pos);
            if (s.m_60713_(t.block)) s.m_222972_(this, t.pos, f_46441_);
        }
        // Only scheduled block ticks, entities and block entities run in this tick; the game also
        // random-ticks blocks in loaded chunks and runs fluid ticks, weather and block events.
        for (Entity e : new ArrayList<>(entities))
            if (!e.m_213877_()) { e.m_146867_(); e.f_19797_++; e.m_8119_(); }
        entities.removeIf(Entity::m_213877_);
        for (BlockEntity be : blockEntityList()) tickBlockEntity(be);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this, () -> true));
    }

    /** Host API: one random tick at pos, given only to a randomly ticking state (as the server does). */
    public void randomTickAt(BlockPos pos) {
        BlockState s = m_8055_(pos);
        // Only the block state is random-ticked; the game also random-ticks the fluid state at the
        // position.
        if (s.m_60823_()) s.m_222963_(this, pos, f_46441_);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        if (be.m_58901_()) return;
        BlockState s = m_8055_(be.m_58899_());
        BlockEntityType<T> type = (BlockEntityType<T>) be.m_58903_();
        if (!(s.m_60734_() instanceof EntityBlock eb) || !type.m_155262_(s)) return;
        BlockEntityTicker<T> ticker = eb.m_142354_(this, s, type);
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), s, be);
    }
}

/*
 * Keeps rope connections in memory, one list per dimension key, and converts each list to and from
 * an NBT tag. Mutators only change the in-memory list. sync is the step that pushes the list to
 * all clients as a SyncRopeConnectionsPacket and, on a ServerLevel, stores the serialized tag in
 * RopeSavedData. deserializeConnectionsForDimension later reads that tag back. Lookups by position
 * rely on RopeConnection's sampled distances and lantern search.
 */
package net.lansaza.vietnamdelight.rope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lansaza.vietnamdelight.network.ModNetworking;
import net.lansaza.vietnamdelight.network.SyncRopeConnectionsPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class RopeConnectionManager {
    /**
     * The map is static and keyed by dimension key, so any Level objects that share a key share
     * one list, and lists stay in memory until clear removes them.
     */
    private static final Map<ResourceKey<Level>, List<RopeConnection>> CONNECTIONS = new HashMap<>();

    public static List<RopeConnection> getConnections(Level level) {
        // Creates an empty list on first access, so callers never get null and may add to the
        // returned list directly.
        return CONNECTIONS.computeIfAbsent(level.m_46472_(), k -> new ArrayList<>());
    }

    public static void addConnection(Level level, RopeConnection connection) {
        getConnections(level).add(connection);
    }

    public static void removeConnection(Level level, RopeConnection connection) {
        getConnections(level).remove(connection);
    }

    public static RopeConnection findNearest(Level level, Vec3 pos, double radius) {
        // Returns the first connection in list order whose sampled distance is within radius.
        // Later connections are not compared, so when two ropes are in range the one added first
        // wins even if it is farther away.
        return getConnections(level).stream()
                .filter(c -> c.distanceTo(pos) <= radius)
                .findFirst()
                .orElse(null);
    }

    public static void clear(Level level) {
        // The next getConnections call for this dimension starts from a fresh empty list.
        CONNECTIONS.remove(level.m_46472_());
    }

    public static CompoundTag serializeConnectionsForDimension(Level level) {
        CompoundTag root = new CompoundTag();
        List<RopeConnection> conns = getConnections(level);
        ListTag arr = new ListTag();
        for (RopeConnection c : conns) {
            CompoundTag ct = new CompoundTag();
            ct.m_128356_("a", c.nodeA.m_121878_());
            ct.m_128356_("b", c.nodeB.m_121878_());
            // lanterns
            ListTag lanternArr = new ListTag();
            for (RopeConnection.LanternEntry le : c.lanterns) {
                CompoundTag leTag = new CompoundTag();
                leTag.m_128350_("t", le.t);
                // Only the block id is written, so after a reload each lantern gets the m_49966_()
                // state of that block, not the exact state it had. Missing states and unregistered
                // blocks fall back to minecraft:air.
                if (le.state != null && le.state.m_60734_() != null) {
                    ResourceLocation rl = BuiltInRegistries.f_256975_.m_7981_(le.state.m_60734_());
                    if (rl == null) rl = new ResourceLocation("minecraft", "air");
                    leTag.m_128359_("block", rl.toString());
                } else {
                    leTag.m_128359_("block", "minecraft:air");
                }
                lanternArr.add(leTag);
            }
            ct.m_128365_("lanterns", lanternArr);
            arr.add(ct);
        }
        root.m_128365_("conns", arr);
        return root;
    }

    public static void deserializeConnectionsForDimension(Level level, CompoundTag root) {
        getConnections(level).clear();
        // The list was already emptied above, so a tag without conns leaves the dimension with no
        // ropes.
        if (!root.m_128441_("conns")) return;
        ListTag arr = root.m_128437_("conns", 10);
        for (int i = 0; i < arr.size(); i++) {
            CompoundTag ct = arr.m_128728_(i);
            BlockPos a = BlockPos.m_122022_(ct.m_128454_("a"));
            BlockPos b = BlockPos.m_122022_(ct.m_128454_("b"));
            RopeConnection conn = new RopeConnection(a, b);
            // lanterns
            ListTag lanternArr = ct.m_128437_("lanterns", 10);
            for (int j = 0; j < lanternArr.size(); j++) {
                CompoundTag leTag = lanternArr.m_128728_(j);
                float t = leTag.m_128457_("t");
                String blk = leTag.m_128461_("block");
                try {
                    Block block = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(blk));
                    if (block != null) conn.lanterns.add(new RopeConnection.LanternEntry(t, block.m_49966_()));
                    else conn.lanterns.add(new RopeConnection.LanternEntry(t, null));
                } catch (Exception ex) {
                    // A block id that cannot be parsed still yields a lantern at t with a null
                    // state, so the lantern keeps its place on the rope; it is written back as
                    // minecraft:air.
                    conn.lanterns.add(new RopeConnection.LanternEntry(t, null));
                }
            }
            getConnections(level).add(conn);
        }
    }

    /**
     * pos is not used; the first connection holding a lantern within 0.5 of hitPos is returned.
     */
    public static RopeConnection getLanternAt(Level level, BlockPos pos, Vec3 hitPos) {
        for (RopeConnection conn : getConnections(level)) {
            int idx = conn.findNearestLanternIndex(hitPos, 0.5);
            if (idx != -1) return conn;
        }
        return null;
    }

    public static void removeLantern(Level level, RopeConnection conn, Vec3 hitPos) {
        int idx = conn.findNearestLanternIndex(hitPos, 0.5);
        if (idx != -1) {
            conn.removeLanternAt(idx);
            sync(level);
        }
    }

    public static void sync(Level level) {
        // Nothing is sent or saved when level.f_46443_ is set.
        if (level.f_46443_) return;
        List<RopeConnection> conns = getConnections(level);
        SyncRopeConnectionsPacket packet = new SyncRopeConnectionsPacket(level.m_46472_(), conns);
        ModNetworking.CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
        if (level instanceof ServerLevel server) {
            RopeSavedData saved = RopeSavedData.get(server);
            saved.setData(serializeConnectionsForDimension(level));
            saved.m_77762_();
        }
    }
}

/*
 * A snapshot of one dimension's rope connections, sent from server to client: encode writes the
 * dimension and then each connection's two nodes and its lanterns, decode reads them back in the
 * same order, and handle copies them into RopeConnectionManager's list for the client level.
 */
package net.lansaza.vietnamdelight.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.lansaza.vietnamdelight.rope.RopeConnection;
import net.lansaza.vietnamdelight.rope.RopeConnectionManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkEvent;

// The rope connections of one dimension, sent to every client when they change; the client draws its ropes and lanterns from them.
public class SyncRopeConnectionsPacket {
    /**
     * Kept as a location so it can be written and compared without a registry lookup.
     */
    private final ResourceLocation dimension;
    private final List<RopeConnection> connections;

    /**
     * Senders pass the level key, while decode uses the private constructor because it has only
     * the location.
     */
    public SyncRopeConnectionsPacket(ResourceKey<Level> dimension, List<RopeConnection> connections) {
        this(dimension.m_135782_(), connections);
    }

    private SyncRopeConnectionsPacket(ResourceLocation dimension, List<RopeConnection> connections) {
        this.dimension = dimension;
        this.connections = new ArrayList<>(connections); // the connections as they are when sent
    }

    // A lantern goes as its block, as RopeConnectionManager saves it (a lantern without a state as air).
    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(dimension);
        // Each list is preceded by its count so decode knows how many entries to read; the write
        // order here must match decode field for field.
        buf.writeInt(connections.size());
        for (RopeConnection connection : connections) {
            buf.m_130064_(connection.nodeA);
            buf.m_130064_(connection.nodeB);
            buf.writeInt(connection.lanterns.size());
            for (RopeConnection.LanternEntry lantern : connection.lanterns) {
                buf.writeFloat(lantern.t);
                // Only the block's registry name is sent, so decode rebuilds each lantern with
                // that block's default state and other state properties do not reach the client.
                buf.m_130085_(BuiltInRegistries.f_256975_.m_7981_(lantern.state == null ? Blocks.f_50016_ : lantern.state.m_60734_()));
            }
        }
    }

    public static SyncRopeConnectionsPacket decode(FriendlyByteBuf buf) {
        ResourceLocation dimension = buf.m_130281_();
        int count = buf.readInt();
        List<RopeConnection> connections = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Java evaluates arguments left to right, so the first position read becomes nodeA and
            // the second nodeB, as encode wrote them.
            RopeConnection connection = new RopeConnection(buf.m_130135_(), buf.m_130135_());
            int lanterns = buf.readInt();
            for (int j = 0; j < lanterns; j++) {
                float t = buf.readFloat();
                // A lantern sent as air comes back as air's default state, not as null.
                connection.lanterns.add(new RopeConnection.LanternEntry(t, BuiltInRegistries.f_256975_.m_7745_(buf.m_130281_()).m_49966_()));
            }
            connections.add(connection);
        }
        return new SyncRopeConnectionsPacket(dimension, connections);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // consumerMainThread has already moved this onto the client's main thread, so the list is
        // changed on the thread that reads it.
        ClientSide.replaceConnections(this);
    }

    // Only this class touches Minecraft; a dedicated server never receives the packet, so never loads it.
    private static class ClientSide {
        static void replaceConnections(SyncRopeConnectionsPacket packet) {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // A packet for a dimension other than the client's current one is dropped, and with no
            // level loaded nothing happens.
            if (level != null && level.m_46472_().m_135782_().equals(packet.dimension)) {
                List<RopeConnection> connections = RopeConnectionManager.getConnections(level);
                // The list returned by getConnections is changed in place, so it must be mutable;
                // afterwards it holds exactly the sent connections, in the order they were sent.
                connections.clear();
                connections.addAll(packet.connections);
            }
        }
    }
}

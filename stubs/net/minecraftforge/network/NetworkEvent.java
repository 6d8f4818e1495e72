// Stand-in for net.minecraftforge.network.NetworkEvent (Forge 47): only what this mod uses.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** What a message handler is given: the direction, the sender and the work queue. */
    public static class Context {
        /** Host: the one integrated client's player on the server, so the sender of what the client sends (the test sets it). */
        public static ServerPlayer clientPlayerOnServer;
        private final NetworkDirection direction;
        public Context(NetworkDirection direction) { this.direction = direction; }
        public ServerPlayer getSender() { return direction == NetworkDirection.PLAY_TO_SERVER ? clientPlayerOnServer : null; }
        /** The receiving side's main thread is the caller's thread here, so the work runs now. */
        public CompletableFuture<Void> enqueueWork(Runnable r) { r.run(); return CompletableFuture.completedFuture(null); }
        public void setPacketHandled(boolean handled) {}
    }
}

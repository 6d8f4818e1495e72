// Stand-in for net.minecraftforge.network.NetworkEvent (Forge 47): only what this mod uses.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** What a message handler is given: the direction and the work queue. */
    public static class Context {
        public Context(NetworkDirection direction) {}
        /** The receiving side's main thread is the caller's thread here, so the work runs now. */
        public CompletableFuture<Void> enqueueWork(Runnable r) { r.run(); return CompletableFuture.completedFuture(null); }
        public void setPacketHandled(boolean handled) {}
    }
}

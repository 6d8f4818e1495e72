// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge 47): only what this mod uses.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** enqueueWork runs the work at once, on the loading thread (the stand-in loads on one thread); a failure fails the load. */
public class ParallelDispatchEvent extends Event implements IModBusEvent {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}

// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.world.item.crafting.RecipeManager;

/** The server thread is the thread that made the server: execute() runs at once there, and from any
 *  other thread queues the task for the next level tick (m_18699_). */
public class MinecraftServer implements Executor {
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final RecipeManager recipeManager = new RecipeManager();

    public RecipeManager m_129894_() { return recipeManager; } // getRecipeManager

    @Override public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread) task.run(); else tasks.add(task);
    }

    public void m_18699_() { for (Runnable r; (r = tasks.poll()) != null; ) r.run(); } // runAllTasks
}

// Stand-in for net.minecraftforge.event.server.ServerStoppedEvent (Forge 47): only what this mod uses.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

/** Fired on MinecraftForge.EVENT_BUS once a server has stopped; in single player, once the world is left. */
public class ServerStoppedEvent extends Event {
    /**
     * Drops the server, which Forge keeps.
     */
    public ServerStoppedEvent(MinecraftServer server) {}
}

// Stand-in for net.minecraft.world.level.gameevent.GameEvent (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.gameevent;

/** Game events (vibrations, sculk) are not listened to here. */
public class GameEvent {
    public static final GameEvent f_157792_ = new GameEvent("block_change", 16); // BLOCK_CHANGE

    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) { this.name = name; this.notificationRadius = notificationRadius; }

    @Override public String toString() { return "Game Event{ " + name + " , " + notificationRadius + "}"; }
}

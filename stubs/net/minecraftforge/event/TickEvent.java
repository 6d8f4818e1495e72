// Stand-in for net.minecraftforge.event.TickEvent (Forge 47): only what this mod uses.
package net.minecraftforge.event;

import java.util.function.BooleanSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    public final Phase phase;

    /**
     * The side argument is dropped; Forge keeps it in a side field.
     */
    public TickEvent(LogicalSide side, Phase phase) { this.phase = phase; }

    public enum Phase { START, END }

    public static class LevelTickEvent extends TickEvent {
        public final Level level;
        public LevelTickEvent(LogicalSide side, Phase phase, Level level, BooleanSupplier haveTime) { super(side, phase); this.level = level; }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(LogicalSide.CLIENT, phase); }
    }
}

// Stand-in for net.minecraftforge.event.village.VillagerTradesEvent (Forge 47): only what this mod uses.
package net.minecraftforge.event.village;

import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraftforge.eventbus.api.Event;

/** Forge's map is a fastutil Int2ObjectMap (a Map&lt;Integer, V&gt;); fastutil is not on the class path, so the plain Map stands in. */
public class VillagerTradesEvent extends Event {
    protected Map<Integer, List<ItemListing>> trades;
    protected VillagerProfession type;

    public VillagerTradesEvent(Map<Integer, List<ItemListing>> trades, VillagerProfession type) { this.trades = trades; this.type = type; }

    public Map<Integer, List<ItemListing>> getTrades() { return trades; }
    public VillagerProfession getType() { return type; }
}

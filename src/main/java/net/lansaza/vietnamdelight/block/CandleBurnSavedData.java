/*
 * Per-level saved record of accumulated candle burn ticks, keyed by each position's packed long
 * from m_121878_. get fetches the instance from the level's data storage, reading it with load or
 * making an empty one with create. add and remove change the map and call m_77762_, and m_7176_
 * writes the map back as the Candles list.
 */
package net.lansaza.vietnamdelight.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class CandleBurnSavedData extends SavedData {
    public static final String DATA_NAME = "vietnam_delight_candle_burn";
    private final Map<Long, Integer> burnTicks = new HashMap<>();

    public static CandleBurnSavedData create() {
        return new CandleBurnSavedData();
    }

    public static CandleBurnSavedData load(CompoundTag tag) {
        CandleBurnSavedData data = new CandleBurnSavedData();
        ListTag list = tag.m_128437_("Candles", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            // Each entry supplies a Pos long and a Ticks int; if a Pos repeats, the last value
            // read wins.
            data.burnTicks.put(entry.m_128454_("Pos"), entry.m_128451_("Ticks"));
        }
        return data;
    }

    public static CandleBurnSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                CandleBurnSavedData::load,
                CandleBurnSavedData::create,
                DATA_NAME
        );
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Map.Entry<Long, Integer> e : this.burnTicks.entrySet()) {
            CompoundTag entry = new CompoundTag();
            entry.m_128356_("Pos", e.getKey());
            entry.m_128405_("Ticks", e.getValue());
            list.add(entry);
        }
        tag.m_128365_("Candles", list);
        return tag;
    }

    public int add(BlockPos pos, int ticks) {
        // Adds to any stored total, starting from 0: 100 stored plus 20 gives 120, which is stored
        // and returned.
        int total = this.burnTicks.getOrDefault(pos.m_121878_(), 0) + ticks;
        this.burnTicks.put(pos.m_121878_(), total);
        this.m_77762_();
        return total;
    }

    public void remove(BlockPos pos) {
        // m_77762_ runs only when an entry was actually removed, so removing an unknown position
        // changes nothing.
        if (this.burnTicks.remove(pos.m_121878_()) != null) {
            this.m_77762_();
        }
    }
}

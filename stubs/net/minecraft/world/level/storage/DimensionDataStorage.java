// Stand-in for net.minecraft.world.level.storage.DimensionDataStorage (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data by name. The save folder is the given map of file name -> file tag ({"data": ...});
 *  save() writes the dirty entries there, and an entry not yet in use is loaded from its file if there is one. */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> files;

    public DimensionDataStorage(Map<String, CompoundTag> files) { this.files = files; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { // computeIfAbsent
        return (T) cache.computeIfAbsent(name, n -> files.containsKey(n) ? load.apply(files.get(n).m_128469_("data")) : create.get());
    }

    public void m_78151_() { // save
        cache.forEach((name, d) -> {
            if (!d.m_77764_()) return;
            CompoundTag file = new CompoundTag();
            file.m_128365_("data", d.m_7176_(new CompoundTag()));
            files.put(name, file);
            d.m_77760_(false);
        });
    }
}

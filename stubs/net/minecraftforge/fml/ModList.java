// Stand-in for net.minecraftforge.fml.ModList (Forge 47): only what this mod uses.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.forgespi.language.IModFileInfo;

/** The loaded mods' files: each a root (a classes directory, or a jar's file system root). */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, IModFileInfo> files = new HashMap<>();

    public static ModList get() { return INSTANCE; }

    /** The loader's call (StandInLauncher) when it finds a mod. */
    public void addModFile(String modId, Path root) {
        files.put(modId, () -> names -> { Path p = root; for (String n : names) p = p.resolve(n); return p; });
    }
    public IModFileInfo getModFileById(String modId) { return files.get(modId); }
}

// Stand-in for net.minecraftforge.forgespi.locating.IModFile (Forge 47): only what this mod uses.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... pathName);
}

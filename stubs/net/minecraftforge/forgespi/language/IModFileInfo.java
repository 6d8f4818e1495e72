// Stand-in for net.minecraftforge.forgespi.language.IModFileInfo (Forge 47): only what this mod uses.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {
    IModFile getFile();
}

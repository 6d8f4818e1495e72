// Stand-in for net.minecraftforge.common.ToolActions (Forge 47): only what this mod uses.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction AXE_STRIP = ToolAction.get("axe_strip");
}

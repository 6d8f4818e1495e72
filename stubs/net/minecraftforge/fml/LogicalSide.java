// Stand-in for net.minecraftforge.fml.LogicalSide (Forge 47): only what this mod uses.
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }

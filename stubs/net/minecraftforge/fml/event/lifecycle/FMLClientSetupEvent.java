// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Forge 47): only what this mod uses.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}

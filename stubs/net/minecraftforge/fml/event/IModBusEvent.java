// Stand-in for net.minecraftforge.fml.event.IModBusEvent (Forge 47): only what this mod uses.
package net.minecraftforge.fml.event;

/** Marks the events the mod bus accepts. */
public interface IModBusEvent {}

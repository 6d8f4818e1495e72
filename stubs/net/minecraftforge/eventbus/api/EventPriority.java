// Stand-in for net.minecraftforge.eventbus.api.EventPriority (Forge 47): only what this mod uses.
package net.minecraftforge.eventbus.api;

public enum EventPriority { NORMAL }

// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge 47): only what this mod uses.
package net.minecraftforge.common.capabilities;

/** A token compared by identity. */
public final class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }
    @Override public String toString() { return "Capability[" + name + "]"; }
}

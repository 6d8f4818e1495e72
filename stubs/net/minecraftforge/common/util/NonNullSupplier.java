// Stand-in for net.minecraftforge.common.util.NonNullSupplier (Forge 47): only what this mod uses.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}

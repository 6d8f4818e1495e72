// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge 47): only what this mod uses.
package net.minecraftforge.common.util;

import javax.annotation.Nullable;

/** Nothing here resolves a capability, so it keeps no value. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private LazyOptional(@Nullable NonNullSupplier<T> supplier) {}

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public void invalidate() {}
}

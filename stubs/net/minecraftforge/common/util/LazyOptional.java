// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge 47): only what this mod uses.
package net.minecraftforge.common.util;

import java.util.Optional;
import javax.annotation.Nullable;

/** Resolves its supplier once; invalidate() empties it for good. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    @Nullable private final NonNullSupplier<T> supplier;
    @Nullable private T resolved;
    private boolean valid;

    private LazyOptional(@Nullable NonNullSupplier<T> supplier) { this.supplier = supplier; this.valid = supplier != null; }

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    @Nullable private T getValue() {
        if (!valid) return null;
        if (resolved == null) resolved = supplier.get();
        return resolved;
    }

    public boolean isPresent() { return valid; }
    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }
    public T orElse(T other) { T v = getValue(); return v != null ? v : other; }
    public void invalidate() { valid = false; }
}

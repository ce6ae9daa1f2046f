// Stand-in for Forge's LazyOptional: a capability made on first use, until it is invalidated.
package net.minecraftforge.common.util;

import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    private T resolve() {
        if (value == null && supplier != null) value = supplier.get();
        return supplier == null ? null : value;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        T resolved = resolve();
        if (resolved == null) return empty();
        // The mapper runs at once here; Forge runs it only when the mapped optional is resolved.
        U mapped = mapper.apply(resolved);
        return of(() -> mapped);
    }

    public T orElse(T other) {
        T resolved = resolve();
        return resolved != null ? resolved : other;
    }

    /**
     * Only drops the supplier; Forge also notifies invalidation listeners.
     */
    public void invalidate() {
        supplier = null;
    }
}

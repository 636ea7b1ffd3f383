package com.pelvanor.walllanterns;

import java.util.function.Supplier;

/**
 * Gives a registered object once it exists.
 */
public record RegistryHolder<T>(Supplier<T> supplier) {
    public T get() {
        return supplier.get();
    }
}

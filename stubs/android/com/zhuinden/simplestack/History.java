// Stand-in for simple-stack's History (a navigation library from JitPack, which no registry serves here):
// an unmodifiable list of navigation keys, top key last, with a builder for edited copies.
package com.zhuinden.simplestack;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class History<T> extends AbstractList<T> {
    private final List<T> keys;

    public History(List<? extends T> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<T>(keys));
    }

    @SafeVarargs
    public static <T> History<T> of(T... keys) {
        return new History<T>(Arrays.asList(keys));
    }

    public static Builder builder() {
        return new Builder(Collections.emptyList());
    }

    public static Builder builderFrom(List<?> keys) {
        return new Builder(keys);
    }

    /** The keys, bottom first. */
    public List<T> getKeys() {
        return keys;
    }

    @Override
    public T get(int index) {
        return keys.get(index);
    }

    @Override
    public int size() {
        return keys.size();
    }

    /** A mutable copy of a history; build() turns it back into a History. */
    public static final class Builder extends ArrayList<Object> {
        Builder(List<?> keys) {
            super(keys);
        }

        @SuppressWarnings("unchecked")
        public <T> History<T> build() {
            return new History<T>((List<T>) this);
        }
    }
}

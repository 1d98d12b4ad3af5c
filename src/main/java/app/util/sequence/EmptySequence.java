/*
 * Singleton sequence with no elements. drop and take return the same EMPTY instance for any n,
 * including negative values, and iteration uses Kotlin's empty iterator.
 */
package app.util.sequence;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class EmptySequence implements Sequence, Sliceable {

    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence drop(int n) {
        return EMPTY;
    }

    @Override
    public final Sequence take(int n) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

}

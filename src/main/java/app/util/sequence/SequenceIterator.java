/*
 * Iterates over the items of either an ActionEvent or a TransformingSequence, applying that
 * source's transform to each element as next pulls it. The constructor used fixes mode at 0 or 1.
 * The mode decides the cast in next and whether remove is allowed.
 */
package app.util.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import app.io2.TransformingSequence;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, KMappedMarker {

    public final int mode;
    public final Object source;
    public final Iterator inner;

    public SequenceIterator(ActionEvent collection) {
        this.mode = 0;
        this.source = collection;
        this.inner = collection.items.iterator();
    }

    public SequenceIterator(TransformingSequence filtered) {
        this.mode = 1;
        this.source = filtered;
        this.inner = filtered.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        // Both modes delegate to the inner iterator in the same way.
        switch (this.mode) {
            case 0:
                return inner.hasNext();
            default:
                return inner.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((ActionEvent) source).transform.invoke(inner.next());
            default:
                return ((TransformingSequence) source).transform.invoke(inner.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // Only the TransformingSequence mode removes elements, by passing the call to the
                // underlying items iterator. The ActionEvent mode always throws.
                this.inner.remove();
                return;
        }
    }

}

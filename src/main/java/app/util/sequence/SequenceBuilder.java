/*
 * Abstract hook that receives a value together with a continuation.
 */
package app.util.sequence;

import kotlin.coroutines.Continuation;

public abstract class SequenceBuilder {

    public abstract void yieldValue(Continuation completion, Object value);
}

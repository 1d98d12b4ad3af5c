package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for ErrorHandlerContextImp.execute, holding the last result and flag bits.
 */
public final class ContinuationState extends ContinuationImpl {
    public final ErrorHandlerContextImp owner;
    public Object result;
    public int state;

    public ContinuationState(ErrorHandlerContextImp owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // Stored before re-entry so execute can read it.
        this.result = arg;
        // mark the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}

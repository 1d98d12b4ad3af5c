package app.flow;

import K6.d;
import M6.c;

/**
 * Resumption state for ErrorHandlerContext.execute, holding the last result and flag bits.
 */
public final class ContinuationState extends c {
    public final ErrorHandlerContext owner;
    public Object result;
    public int state;

    public ContinuationState(ErrorHandlerContext owner, d c) {
        this.owner = owner;
        super(c);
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

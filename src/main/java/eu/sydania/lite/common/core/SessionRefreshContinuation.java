/*
 * Resume state for a suspended UnresolvedTransactionHandler.reportUnresolvedTransaction call; on
 * resume it stores the delivered value, sets the sign bit of label and calls that method again
 * with this continuation.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRefreshContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public SessionRefreshContinuation(UnresolvedTransactionHandler refresher, Continuation completion) {
        super(completion);
        this.refresher = refresher;
    }

    public final UnresolvedTransactionHandler refresher;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        this.label |= Integer.MIN_VALUE;
        return refresher.reportUnresolvedTransaction(this);
    }
}

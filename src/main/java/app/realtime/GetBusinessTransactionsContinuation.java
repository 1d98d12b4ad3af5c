/*
 * Continuation for TransactionRemoteApi.getBusinessTransactions. On resumption it saves the
 * outcome, sets the high bit of label while keeping the low bits, and calls the method again with
 * three nulls and itself.
 */
package app.realtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetBusinessTransactionsContinuation extends ContinuationImpl {
    public Object result;
    public final TransactionRemoteApi owner;
    public int label;

    public GetBusinessTransactionsContinuation(TransactionRemoteApi transactionRemoteApi, Continuation continuation) {
        super(continuation);
        this.owner = transactionRemoteApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBusinessTransactions(null, null, null, this);
    }
}

/*
 * Continuation for TransactionRemoteApi.refundOnline. When resumed it keeps the outcome in result,
 * sets the sign bit of label and calls refundOnline with null, 0.0, null, null and itself.
 */
package app.realtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefundOnlineContinuation extends ContinuationImpl {
    public double D$0;
    public Object result;
    public final TransactionRemoteApi owner;
    public int label;

    public RefundOnlineContinuation(TransactionRemoteApi transactionRemoteApi, Continuation continuation) {
        super(continuation);
        this.owner = transactionRemoteApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refundOnline(null, 0.0d, null, null, this);
    }
}

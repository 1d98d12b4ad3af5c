/*
 * Resumption point for TransactionRemoteApi.createMockTransaction. invokeSuspend records the
 * incoming outcome, ORs Integer.MIN_VALUE into label and re-enters the method with null and 0.0
 * arguments and this continuation last.
 */
package app.realtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateMockTransactionContinuation extends ContinuationImpl {
    public double D$0;
    public Object result;
    public final TransactionRemoteApi owner;
    public int label;

    public CreateMockTransactionContinuation(TransactionRemoteApi transactionRemoteApi, Continuation continuation) {
        super(continuation);
        this.owner = transactionRemoteApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits and sets only the sign bit, e.g. label 1 becomes 0x80000001,
        // which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createMockTransaction(null, null, null, null, null, 0.0d, null, null, null, null, null, this);
    }
}

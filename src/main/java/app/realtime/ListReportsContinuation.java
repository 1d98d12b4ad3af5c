/*
 * On resumption, invokeSuspend saves the outcome and sets bit 31 of label. It then calls
 * TransactionRemoteApi.listReports again with null and false arguments and itself as the
 * continuation.
 */
package app.realtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListReportsContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Object result;
    public final TransactionRemoteApi owner;
    public int label;

    public ListReportsContinuation(TransactionRemoteApi transactionRemoteApi, Continuation continuation) {
        super(continuation);
        this.owner = transactionRemoteApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.listReports(null, null, null, null, false, null, this);
    }
}

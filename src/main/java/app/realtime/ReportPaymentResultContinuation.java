/*
 * When resumed, invokeSuspend records the incoming outcome and sets bit 31 of label. It then calls
 * RemoteApiClient.reportPaymentResult again with one null argument and this continuation.
 */
package app.realtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportPaymentResultContinuation extends ContinuationImpl {
    public Object result;
    public final RemoteApiClient owner;
    public int label;

    public ReportPaymentResultContinuation(RemoteApiClient remoteApiClient, Continuation continuation) {
        super(continuation);
        this.owner = remoteApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reportPaymentResult(null, this);
    }
}

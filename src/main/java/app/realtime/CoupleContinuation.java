/*
 * When resumed, invokeSuspend keeps the incoming outcome in result and sets bit 31 of label. It
 * then calls RemoteApiClient.coupleMerchant again with two null arguments and this continuation.
 */
package app.realtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoupleContinuation extends ContinuationImpl {
    public Object result;
    public final RemoteApiClient owner;
    public int label;

    public CoupleContinuation(RemoteApiClient remoteApiClient, Continuation continuation) {
        super(continuation);
        this.owner = remoteApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.coupleMerchant(null, null, this);
    }
}

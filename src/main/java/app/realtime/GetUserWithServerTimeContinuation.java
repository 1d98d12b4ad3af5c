/*
 * Holds the suspended state of RemoteApiClient.getUserWithServerTime. On resume, invokeSuspend
 * stores the result and calls that method again with this object.
 */
package app.realtime;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserWithServerTimeContinuation extends ContinuationImpl {
    public HttpResponse task;
    public Object result;
    public final RemoteApiClient owner;
    public int label;

    public GetUserWithServerTimeContinuation(RemoteApiClient remoteApiClient, Continuation continuation) {
        super(continuation);
        this.owner = remoteApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells getUserWithServerTime that this continuation is
        // being resumed, not newly passed in.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserWithServerTime(this);
    }
}

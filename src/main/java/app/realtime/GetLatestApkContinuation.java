/*
 * On resumption, saves the outcome in result, sets the sign bit of label and calls
 * RemoteApiClient.getLatestApk again with this continuation as its only argument.
 */
package app.realtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLatestApkContinuation extends ContinuationImpl {
    public Object result;
    public final RemoteApiClient owner;
    public int label;

    public GetLatestApkContinuation(RemoteApiClient remoteApiClient, Continuation continuation) {
        super(continuation);
        this.owner = remoteApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes, e.g. label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLatestApk(this);
    }
}

/*
 * When resumed, stores the outcome in result and sets the sign bit of label. It then calls
 * RemoteApiClient.initiateTerminal with null, null and false and this continuation as the last
 * argument.
 */
package app.realtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitiateTerminalContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Object result;
    public final RemoteApiClient owner;
    public int label;

    public InitiateTerminalContinuation(RemoteApiClient remoteApiClient, Continuation continuation) {
        super(continuation);
        this.owner = remoteApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initiateTerminal(null, null, false, this);
    }
}

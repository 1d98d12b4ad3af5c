/*
 * Resume state for authClient.fetchInvitedUser: each resume stores the incoming result, sets
 * label's sign bit and calls fetchInvitedUser again with this object, returning whatever that call
 * returns.
 */
package app.auth.token;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshStepA extends ContinuationImpl {
    public int label;
    public Object result;
    public final AuthRemoteClient authClient;

    public TokenRefreshStepA(AuthRemoteClient authRemoteClient, Continuation continuation) {
        super(continuation);
        this.authClient = authRemoteClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.authClient.fetchInvitedUser(this);
    }
}

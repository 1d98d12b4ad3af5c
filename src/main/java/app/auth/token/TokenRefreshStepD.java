/*
 * Resume state for authClient.submitOtp: each resume stores the incoming result, sets label's sign
 * bit and re-enters submitOtp with null for both leading arguments and this object, returning that
 * call's result.
 */
package app.auth.token;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshStepD extends ContinuationImpl {
    public int label;
    public Object result;
    public final AuthRemoteClient authClient;

    public TokenRefreshStepD(AuthRemoteClient authRemoteClient, Continuation continuation) {
        super(continuation);
        this.authClient = authRemoteClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.authClient.submitOtp(null, null, this);
    }
}

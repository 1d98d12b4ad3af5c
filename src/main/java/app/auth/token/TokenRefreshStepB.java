package app.auth.token;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for authClient.getUserStatus. Every resume re-enters it with a null email and this object,
 * with label's sign bit set first.
 */
public final class TokenRefreshStepB extends ContinuationImpl {
    public int label;
    public Object result;
    public final AuthRemoteClient authClient;

    public TokenRefreshStepB(AuthRemoteClient authRemoteClient, Continuation continuation) {
        super(continuation);
        this.authClient = authRemoteClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.authClient.getUserStatus(null, this);
    }
}

/*
 * Resume state for authClient.refreshSession: each resume stores the incoming result, sets label's
 * sign bit and re-enters refreshSession with false and this object. refreshFlag and authTokens are
 * not written here.
 */
package app.auth.token;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import eu.sydania.lite.common.data.domain.AuthTokens;

public final class TokenRefreshStepC extends ContinuationImpl {
    public boolean refreshFlag;
    public int label;
    public AuthTokens authTokens;
    public Object result;
    public final AuthRemoteClient authClient;

    public TokenRefreshStepC(AuthRemoteClient authRemoteClient, Continuation continuation) {
        super(continuation);
        this.authClient = authRemoteClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.authClient.refreshSession(false, this);
    }
}

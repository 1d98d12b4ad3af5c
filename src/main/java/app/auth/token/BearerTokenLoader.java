package app.auth.token;

import app.core.Unit;
import app.function.Function1;
import logging.Logger2;
import app.receipt.util.AppUtils;
import app.collections.CollectionUtils;

import coroutinecontext.Continuation2;
import coroutines.intrinsics.CoroutineSingletons;
import coroutines.internal.InterceptedSuspendLambda;

import network.auth.BearerTokens;

/**
 * Suspend lambda with no argument that returns the first of authClient.bearerTokens, or null when
 * there is none.
 */
public final class BearerTokenLoader extends InterceptedSuspendLambda implements Function1 {
    public final AuthRemoteClient authClient;

    public BearerTokenLoader(AuthRemoteClient authRemoteClient, Continuation2 continuation) {
        super(1, continuation);
        this.authClient = authRemoteClient;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new BearerTokenLoader(this.authClient, continuation);
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation, so separate calls
        // share only authClient.
        return ((BearerTokenLoader) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.checkResult(obj);
        BearerTokens bearerTokens = (BearerTokens) CollectionUtils.firstOrNull(this.authClient.bearerTokens);
        if (bearerTokens == null) {
            // A missing token is logged and null is still returned, so callers must handle null.
            Logger2.log("No bearer token found", null);
        }
        return bearerTokens;
    }
}

/*
 * Returns the first Ktor BearerTokens from authClient.getTokens() as a one-step suspend lambda:
 * invoke builds a fresh instance bound to the caller's continuation and runs its body at once,
 * which never suspends.
 */
package app.auth.token;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import io.ktor.client.plugins.auth.providers.BearerTokens;

public final class BearerTokenLoader extends SuspendLambda implements Function1<Object, Object> {
    public final AuthRemoteClient authClient;

    public BearerTokenLoader(AuthRemoteClient authRemoteClient, Continuation continuation) {
        super(1, continuation);
        this.authClient = authRemoteClient;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // A new instance per call keeps each run's state apart; only authClient is carried over.
        return new BearerTokenLoader(this.authClient, continuation);
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        return ((BearerTokenLoader) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BearerTokens bearerTokens = (BearerTokens) CollectionsKt.firstOrNull(this.authClient.getTokens());
        // An empty token list yields null, which is logged and then returned to the caller rather
        // than thrown.
        if (bearerTokens == null) {
            Logger2.log("No bearer token found", null);
        }
        return bearerTokens;
    }
}

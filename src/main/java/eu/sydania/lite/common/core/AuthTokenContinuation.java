/*
 * Carries LoginUseCase.authenticate across suspension points, with fields for the token response,
 * the resumed value and the progress label. On resume, invokeSuspend stores the value in result,
 * sets label's sign bit and calls authenticate again with a null first argument and this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import eu.sydania.lite.common.remote.AuthenticationTokenResponse;

public final class AuthTokenContinuation extends ContinuationImpl {
    public AuthenticationTokenResponse response;
    public final LoginUseCase owner;
    public Object result;
    public int label;

    public AuthTokenContinuation(LoginUseCase useCase, Continuation continuation) {
        super(continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.authenticate(null, this);
    }
}

package eu.sydania.lite.common.core;

import coroutinecontext.Continuation2;

import coroutines.internal.InterceptedContinuation;

import eu.sydania.lite.common.remote.UserDataDto;

public final class UserDataContinuation extends InterceptedContinuation {
    public UserDataDto userData;
    public final LoginUseCase owner;
    public Object result;
    public int label;

    public UserDataContinuation(LoginUseCase useCase, Continuation2 continuation) {
        super(continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label; the lower bits are left unchanged.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are passed as null; this continuation carries the call instead.
        return this.owner.processUserData(null, null, this);
    }
}

/*
 * Carries LoginUseCase.processUserData across suspension, with a field for a UserDataDto. On
 * resume, invokeSuspend stores the value, sets label's sign bit and calls processUserData again
 * with two null arguments and this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import eu.sydania.lite.common.remote.UserDataDto;

public final class UserDataContinuation extends ContinuationImpl {
    public UserDataDto userData;
    public final LoginUseCase owner;
    public Object result;
    public int label;

    public UserDataContinuation(LoginUseCase useCase, Continuation continuation) {
        super(continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processUserData(null, null, this);
    }
}

/*
 * Continuation used by SetPasswordViewModel.submitPassword: it stores the resumed value, sets the
 * top bit of stateFlags, and calls that method again with itself as the continuation.
 */
package app.registration.password;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;

    public final SetPasswordViewModel viewModel;

    public SecondStepContinuation(SetPasswordViewModel setPasswordViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = setPasswordViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.submitPassword$lite(this);
    }
}

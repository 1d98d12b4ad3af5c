/*
 * Continuation used by SetPasswordViewModel.resetPasswordAndLogIn: it keeps the resumed value, sets the
 * top bit of stateFlags, and re-enters that method with itself as the continuation.
 */
package app.registration.password;

public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;

    public final SetPasswordViewModel viewModel;

    public FirstStepContinuation(SetPasswordViewModel setPasswordViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = setPasswordViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.resetPasswordAndLogIn$lite(this);
    }
}

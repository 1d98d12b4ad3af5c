/*
 * Resume point for a suspended performLogin call on the forgot-password OTP view model. When
 * resumed, it stores the result and calls that static method again with itself.
 */
package app.otp;

public final class ResendOtpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ForgotPasswordOtpViewModel owner;
    public Object result;
    public int label;

    public ResendOtpContinuation(ForgotPasswordOtpViewModel forgotPasswordOtpViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = forgotPasswordOtpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, which the re-entered method checks so it reuses this object instead
        // of wrapping a new one; the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        return ForgotPasswordOtpViewModel.performLogin(this.owner, null, this);
    }
}

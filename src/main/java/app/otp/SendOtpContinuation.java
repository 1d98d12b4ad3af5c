/*
 * Resume point for ForgotPasswordOtpViewModel.submitForgotPasswordOtp. On resume it keeps the
 * result and calls that static method again, passing null for the first argument and itself as the
 * continuation.
 */
package app.otp;

public final class SendOtpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ForgotPasswordOtpViewModel owner;
    public Object result;
    public int label;

    public SendOtpContinuation(ForgotPasswordOtpViewModel forgotPasswordOtpViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = forgotPasswordOtpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, while state numbers stay in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return ForgotPasswordOtpViewModel.submitForgotPasswordOtp(this.owner, null, this);
    }
}

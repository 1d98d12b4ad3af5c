package app.otp;

/**
 * Holds the suspended state of performLogin between resumptions.
 */
public final class ResendOtpContinuation extends M6.c {
    public final ForgotPasswordOtpViewModel owner;
    public Object result;
    public int label;

    public ResendOtpContinuation(ForgotPasswordOtpViewModel forgotPasswordOtpViewModel, K6.d continuation) {
        super(continuation);
        this.owner = forgotPasswordOtpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is not used on resume; the stored state carries the call's inputs.
        return ForgotPasswordOtpViewModel.performLogin(this.owner, null, this);
    }
}

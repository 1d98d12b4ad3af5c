/*
 * Resume point for completeRegistration on the forgot-password OTP view model, with an extra field
 * for an OtpSubmitResponse. On resume it stores the result, flags the resumption in the sign bit
 * of label and calls that method again with itself.
 */
package app.otp;

import eu.sydania.lite.registration.remote.OtpSubmitResponse;

public final class SubmitOtpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ForgotPasswordOtpViewModel owner;
    public OtpSubmitResponse response;
    public Object result;
    public int label;

    public SubmitOtpContinuation(ForgotPasswordOtpViewModel forgotPasswordOtpViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = forgotPasswordOtpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ForgotPasswordOtpViewModel.completeRegistration(this.owner, null, this);
    }
}

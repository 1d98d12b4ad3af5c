/*
 * Resume state for the static LogFileManager.ensureAnonymousLogin, which receives the held
 * LogFileManager and this continuation on each resume, after the value is stored and the sign bit
 * of label is set.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.google.firebase.auth.FirebaseAuth;

public final class SignInContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public SignInContinuation(LogFileManager signInHelper, Continuation completion) {
        super(completion);
        this.signInHelper = signInHelper;
    }

    public final LogFileManager signInHelper;
    /**
     * auth and startTime are public slots that this class does not use.
     */
    public FirebaseAuth auth;
    public long startTime;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        this.label |= Integer.MIN_VALUE;
        return LogFileManager.ensureAnonymousLogin(signInHelper, this);
    }
}

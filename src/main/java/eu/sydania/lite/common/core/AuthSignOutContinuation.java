/*
 * Keeps the resume state for a suspended AuthHelper.signOut call: on resume, invokeSuspend records
 * the delivered value, sets the sign bit of label and calls signOut again with this object, which
 * then continues from label.
 */
package eu.sydania.lite.common.core;

import auth.AuthHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthSignOutContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public AuthSignOutContinuation(AuthHelper authHelper, Continuation completion) {
        super(completion);
        this.authHelper = authHelper;
    }

    public final AuthHelper authHelper;
    /**
     * auth and startTime are public slots; nothing in this class reads or writes them.
     */
    public FirebaseAuth auth;
    public long startTime;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        this.label |= Integer.MIN_VALUE;
        return AuthHelper.signOut(authHelper, this);
    }
}

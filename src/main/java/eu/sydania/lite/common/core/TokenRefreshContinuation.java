/*
 * Resume state for FirebaseAnonymousAuthManager.signInAnonymously2: on resume it stores the value,
 * sets the sign bit of label and calls the method again on the same manager with this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.google.firebase.auth.FirebaseAuth;

public final class TokenRefreshContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public TokenRefreshContinuation(FirebaseAnonymousAuthManager tokenRefresher, Continuation completion) {
        super(completion);
        this.tokenRefresher = tokenRefresher;
    }

    public final FirebaseAnonymousAuthManager tokenRefresher;
    /**
     * Holds a FirebaseAuth and a start time for other code; this class never touches them.
     */
    public FirebaseAuth auth;
    public long startTime;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        this.label |= Integer.MIN_VALUE;
        return tokenRefresher.signInAnonymously2(this);
    }
}

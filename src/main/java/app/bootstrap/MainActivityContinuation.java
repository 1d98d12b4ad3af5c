/*
 * Suspension frame for MainActivity.requestLocationPermission. It records the resume result, flags
 * label's sign bit, and calls the method again with itself as the continuation.
 */
package app.bootstrap;

import eu.sydania.lite.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainActivity activity;

    public MainActivityContinuation(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.requestLocationPermission(this);
    }
}

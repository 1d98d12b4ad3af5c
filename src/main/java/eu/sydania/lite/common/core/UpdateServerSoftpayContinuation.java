/*
 * Resume state for UpdateServerWithSoftpayAppIdWorker.doWork: on resume it stores the value, sets
 * the sign bit of label and re-enters doWork with this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateServerSoftpayContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public UpdateServerSoftpayContinuation(UpdateServerWithSoftpayAppIdWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    public final UpdateServerWithSoftpayAppIdWorker worker;
    /**
     * Slots for an app id and a token, which this class leaves untouched.
     */
    public String appId;
    public String appToken;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}

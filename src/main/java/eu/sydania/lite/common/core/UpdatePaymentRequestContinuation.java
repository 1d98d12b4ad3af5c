/*
 * Resume state for a suspended UpdatePaymentRequestWorker.doWork call: on resume it records the
 * value, sets the sign bit of label and calls doWork again with this continuation.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdatePaymentRequestContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public UpdatePaymentRequestContinuation(UpdatePaymentRequestWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    public final UpdatePaymentRequestWorker worker;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}

/*
 * Resume state for a suspended SendLogFileWorker.doWork call: on resume it records the value, sets
 * the sign bit of label and calls doWork again with this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendLogFileContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public SendLogFileContinuation(SendLogFileWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    public final SendLogFileWorker worker;
    /**
     * Public slot for a file path; this class never reads or writes it.
     */
    public String filePath;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}

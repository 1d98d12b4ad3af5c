/*
 * Resume state for a suspended SendPaymentSignatureWorker.doWork call: on resume it stores the
 * value, sets the sign bit of label and re-enters doWork with this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.File;

public final class SendPaymentSignatureContinuation extends ContinuationImpl {

    public int label;
    public Object result;

    public SendPaymentSignatureContinuation(SendPaymentSignatureWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    public final SendPaymentSignatureWorker worker;
    /**
     * Public slots for the data, reference id, file and signature; this class itself leaves them
     * untouched.
     */
    public byte[] data;
    public String referenceId;
    public File file;
    public String signature;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}

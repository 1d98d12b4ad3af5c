/*
 * Saves the locals of a paused ScanProcessor.processCheckPosResult call (a ReaderMode, a
 * TransactionResult, a NetworkDataStatus and a start time) so the call can continue after it
 * resumes.
 */
package eu.sydania.lite.common.core;

import com.pelriren.pelnelin.results.TransactionResult;

public final class TransactionResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ReaderMode state;
    public TransactionResult transactionResult;
    public NetworkDataStatus dataStatus;
    public long startTime;
    public Object result;
    public int label;

    public final ScanProcessor owner;

    public TransactionResultContinuation(ScanProcessor transactionListener, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = transactionListener;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, and the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processCheckPosResult(null, null, this);
    }
}

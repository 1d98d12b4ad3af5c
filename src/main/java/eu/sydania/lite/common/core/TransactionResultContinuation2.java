/*
 * Resume state for AnonymousAuthRepository.upsertUnsyncedTransaction: on resume it stores the
 * delivered value, sets the sign bit of label and re-enters the method with a null first argument
 * and this continuation.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import eu.sydania.lite.common.domain.InternalTransactionResult;

public final class TransactionResultContinuation2 extends ContinuationImpl {

    public int label;
    public Object result;

    public TransactionResultContinuation2(AnonymousAuthRepository transactionHandler, Continuation completion) {
        super(completion);
        this.transactionHandler = transactionHandler;
    }

    public final AnonymousAuthRepository transactionHandler;
    /**
     * Public slot for an InternalTransactionResult; this class does not read or set it.
     */
    public InternalTransactionResult transactionResult;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        this.label |= Integer.MIN_VALUE;
        return transactionHandler.upsertUnsyncedTransaction(null, this);
    }
}

/*
 * Holds the paused state of the view model's showRecoveryPrompt: the value it resumes with, its
 * step label and a saved DuplicateTransactionWarningData.
 */
package app.transactionresult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecoveryPromptContinuation extends ContinuationImpl {

    public RecoveryPromptContinuation(TransactionResultViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    public Object result;

    public int label;

    public DuplicateTransactionWarningData stateMachine;

    public final TransactionResultViewModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters showRecoveryPrompt with this object so it can
        // resume from the stored result and label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showRecoveryPrompt(this);
    }
}

/*
 * Carries TransactionManager.checkTimeout across suspension. On resume, invokeSuspend records the
 * value in result, sets label's sign bit and re-enters checkTimeout with this object.
 */
package eu.sydania.lite.common.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public Object result;
    public final TransactionManager owner;
    public int label;

    public ResetContinuation(TransactionManager viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkTimeout(this);
    }
}

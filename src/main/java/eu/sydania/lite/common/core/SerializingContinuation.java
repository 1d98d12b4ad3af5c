/*
 * Carries the paused state of PaymentResultReporter.reportPaymentResult, including an
 * InternalTransactionResult, and on resume wraps a finished value in F6.p_2.
 */
package eu.sydania.lite.common.core;

import eu.sydania.lite.common.domain.InternalTransactionResult;

public final class SerializingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InternalTransactionResult transactionResult;
    public Object result;
    public final PaymentResultReporter owner;
    public int stage;
    public int flags;

    public SerializingContinuation(PaymentResultReporter distributionReporter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = distributionReporter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here stage, not flags, takes the sign bit, and its lower bits stay unchanged.
        this.stage |= Integer.MIN_VALUE;
        Object a = this.owner.reportPaymentResult(null, 0, this);
        // A suspension marker is passed up unwrapped; only a completed value X becomes new
        // F6.p_2(X).
        if(a == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) { return a; }
        return new F6.p_2(a);
    }
}

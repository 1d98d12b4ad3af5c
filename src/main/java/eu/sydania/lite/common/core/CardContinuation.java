/*
 * Holds the paused state of PaymentResultHandler.fetchResult$lite (a Transaction, the latest
 * result and a step label) and re-enters that method on resume.
 */
package eu.sydania.lite.common.core;

public final class CardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.model.Transaction step;
    public Object result;
    public int label;
    public final PaymentResultHandler owner;
    
    public CardContinuation(PaymentResultHandler cardPaymentProcessor, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = cardPaymentProcessor;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchResult$lite(null, this);
    }
}

/*
 * Holds TransactionRepository.fetchTransaction's progress while it is suspended, including a
 * cached repository slot. Resuming sets label's sign bit and calls fetchTransaction with null
 * arguments, so the call works from the state saved in this object.
 */
package app.receipt2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public TransactionRepository cached;
   public final TransactionRepository service;

   public ServiceContinuation(TransactionRepository service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.service.fetchTransaction(null, null, null, this);
   }
}

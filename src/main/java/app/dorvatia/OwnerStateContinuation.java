/*
 * Holds the resume state of a suspended DorvaTiaProcessor.fetchOriginalTransaction call. result,
 * label and key carry values across the suspension, and invokeSuspend re-enters that static method
 * with this object.
 */
package app.dorvatia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerStateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public String key;
   public final DorvaTiaProcessor owner;

   public OwnerStateContinuation(DorvaTiaProcessor $owner, Continuation $completion) {
      super($completion);
      this.owner = $owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resumed call, and the low bits keep the state.
      this.label |= Integer.MIN_VALUE;
      return DorvaTiaProcessor.fetchOriginalTransaction(this.owner, null, null, this);
   }
}

/*
 * Holds the resume state of a suspended SocketFlowCollector.emit call; result keeps the resumed
 * value, and invokeSuspend re-enters emit with this object.
 */
package app.dorvatia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session.SocketFlowCollector;

public final class EmitStateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SocketFlowCollector owner;

   public EmitStateContinuation(SocketFlowCollector $owner, Continuation $completion) {
      super($completion);
      this.owner = $owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resumed call, and the low bits keep emit's state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}

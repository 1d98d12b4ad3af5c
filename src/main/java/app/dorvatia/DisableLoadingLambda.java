/*
 * Switches the processor's loading indicator off from a coroutine bound to a DorvaTiaProcessor.
 * invoke uses create to get a fresh copy bound to the same owner and runs its body once, with no
 * suspension.
 */
package app.dorvatia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DisableLoadingLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final DorvaTiaProcessor owner;

   public DisableLoadingLambda(DorvaTiaProcessor $owner, Continuation $completion) {
      super(2, $completion);
      this.owner = $owner;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> $completion) {
      DisableLoadingLambda lambda = new DisableLoadingLambda(this.owner, $completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption rethrows here before the indicator is touched.
      kotlin.ResultKt.throwOnFailure($result);
      // Passes false to switch loading off; it makes the same call as DisableLoadingCopyLambda.
      this.owner.alertPresenter.setLoading(false, true);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((DisableLoadingLambda)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}

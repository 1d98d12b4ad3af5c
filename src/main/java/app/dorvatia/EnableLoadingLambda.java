/*
 * Switches the processor's loading indicator on from a coroutine bound to a DorvaTiaProcessor.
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

public final class EnableLoadingLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final DorvaTiaProcessor owner;

   public EnableLoadingLambda(DorvaTiaProcessor $owner, Continuation $completion) {
      super(2, $completion);
      this.owner = $owner;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> $completion) {
      EnableLoadingLambda lambda = new EnableLoadingLambda(this.owner, $completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption rethrows here, so loading is not switched on.
      kotlin.ResultKt.throwOnFailure($result);
      // Passes true to switch loading on; the second argument matches the one the disable lambdas
      // pass.
      this.owner.alertPresenter.setLoading(true, true);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((EnableLoadingLambda)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}

/*
 * Turns the processor's loading indicator off, as a coroutine body bound to a DorvaTiaProcessor.
 * invoke uses create to get a fresh copy bound to the same owner, then runs invokeSuspend on it;
 * the body does not suspend.
 */
package app.dorvatia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DisableLoadingCopyLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final DorvaTiaProcessor owner;

   public DisableLoadingCopyLambda(DorvaTiaProcessor $owner, Continuation $completion) {
      super(2, $completion);
      this.owner = $owner;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> $completion) {
      DisableLoadingCopyLambda lambda = new DisableLoadingCopyLambda(this.owner, $completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption rethrows here, so the indicator stays as it was.
      kotlin.ResultKt.throwOnFailure($result);
      // The first argument false switches loading off; the second argument is true in each of
      // these loading lambdas.
      this.owner.alertPresenter.setLoading(false, true);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((DisableLoadingCopyLambda)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}

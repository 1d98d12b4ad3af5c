/*
 * Refreshes a DorvaTiaManager's payment state for each LoginActionEvent it receives. The event
 * itself is ignored, so every event type causes the same refresh. invoke uses create to get a
 * fresh copy bound to the same manager and runs its body once, with no suspension.
 */
package app.dorvatia;

import app.login.events.LoginActionEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateObserverSuspend extends SuspendLambda implements Function2<LoginActionEvent, Continuation<? super Unit>, Object> {
   public final DorvaTiaManager owner;

   public StateObserverSuspend(DorvaTiaManager $owner, Continuation $completion) {
      super(2, $completion);
      this.owner = $owner;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> $completion) {
      StateObserverSuspend lambda = new StateObserverSuspend(this.owner, $completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption rethrows here and skips the refresh.
      kotlin.ResultKt.throwOnFailure($result);
      this.owner.paymentState.refresh();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(LoginActionEvent p1, Continuation<? super Unit> p2) {
      return ((StateObserverSuspend)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}

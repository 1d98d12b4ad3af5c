/*
 * Switches the DorvaTiaViewModel's manager into loading when run with a flow collector. The
 * collector passed to invoke is not used. invoke uses create to get a fresh copy bound to the same
 * view model and runs its body once, with no suspension.
 */
package app.dorvatia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ShowLoadingCollector extends SuspendLambda implements Function2<FlowCollector<?>, Continuation<? super Unit>, Object> {
   public final DorvaTiaViewModel owner;

   public ShowLoadingCollector(DorvaTiaViewModel $owner, Continuation $completion) {
      super(2, $completion);
      this.owner = $owner;
   }

   @Override
   public final Continuation create(Object value, Continuation<?> $completion) {
      ShowLoadingCollector lambda = new ShowLoadingCollector(this.owner, $completion);
      return (Continuation)lambda;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption rethrows here instead of showing loading.
      kotlin.ResultKt.throwOnFailure($result);
      // Only switches loading on; nothing in this class switches it off.
      this.owner.dorvaTiaManager.setLoading(true);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(FlowCollector<?> p1, Continuation<? super Unit> p2) {
      return ((ShowLoadingCollector)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }
}

/*
 * A suspend lambda bound to a TransactionRemoteApi that returns a list built from that object's
 * headers field when invoked. Unlike the other lambdas in this package, invoke returns the body's
 * result instead of Unit, so the caller receives the list.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import collections.CollectionUtils;

public final class LoadStateCollector extends SuspendLambda implements Function1<Object, Object> {
   public final TransactionRemoteApi controller;

   public LoadStateCollector(TransactionRemoteApi controller, Continuation continuation) {
      super(1, continuation);
      this.controller = controller;
   }

   public final Continuation create(Continuation continuation) {
      return new LoadStateCollector(this.controller, continuation);
   }

   public final Object invoke(Object continuation) {
      return ((LoadStateCollector)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // headers is read each time the body runs, not when the lambda is created.
      return CollectionUtils.toList(this.controller.headers);
   }
}

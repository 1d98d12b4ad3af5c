/*
 * A one-argument suspend lambda whose body does nothing except rethrow a failed resume result.
 * invoke builds a fresh copy bound to the given continuation, runs its body at once on the calling
 * thread and always returns Unit.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmptyCoroutine extends SuspendLambda implements Function1<Object, Object> {
   public EmptyCoroutine(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   public final Continuation create(Continuation continuation) {
      return new EmptyCoroutine(1, continuation);
   }

   public final Object invoke(Object continuation) {
      // A new instance for each call keeps every caller's continuation separate from this
      // prototype's.
      EmptyCoroutine coroutine = (EmptyCoroutine)this.create((Continuation)continuation);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the coroutine resumed with a failure; otherwise the body completes with
      // Unit.
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}

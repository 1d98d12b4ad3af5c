package app.realtime;

import coroutines.internal.InterceptedSuspendLambda;
import coroutinecontext.Continuation;
import functions.Function1;
import coroutines.intrinsics.CoroutineSingletons;
import app.receipt.util.AppUtils;
import base.Unit;

public final class EmptyCoroutine extends InterceptedSuspendLambda implements Function1 {
   public EmptyCoroutine(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   public final Continuation create(Continuation continuation) {
      return new EmptyCoroutine(1, continuation);
   }

   public final Object invoke(Object continuation) {
      EmptyCoroutine coroutine = (EmptyCoroutine)this.create((Continuation)continuation);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   /**
    * Does nothing beyond rethrowing a failed resume result, so invoking it completes at once with
    * Unit.
    */
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppUtils.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}

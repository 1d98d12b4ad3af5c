/*
 * Logs each connection state it receives at level 3 as "Realtime WS connection state: " followed
 * by the state's toString, such as a Connecting event with its attempt. invoke uses create to copy
 * itself with the state, runs the body once synchronously and returns Unit. It has no other effect
 * on the state.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import logging.Logger2;

public final class StateLogger extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object state;

   public StateLogger(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   public final Continuation create(Object state, Continuation continuation) {
      StateLogger logger = new StateLogger(2, continuation);
      logger.state = state;
      return logger;
   }

   public final Object invoke(Object state, Object continuation) {
      // The cast throws ClassCastException when the value passed in is not a ConnectionEvent.
      StateLogger logger = (StateLogger)this.create((ConnectionEvent)state, (Continuation)continuation);
      logger.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      ConnectionEvent state = (ConnectionEvent)this.state;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Logger2.log(null, 3, "Realtime WS connection state: " + state, null);
      return Unit.INSTANCE;
   }
}

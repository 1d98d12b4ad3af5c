/*
 * A two-argument suspend lambda, taking a flow collector and a continuation, that marks the socket
 * manager as connecting. It logs "connecting" at level 3 and replaces connectionState with a new
 * Connecting event whose attempt is 0. The collector is cast and then ignored, because create
 * builds the copy from the manager and continuation alone. invoke runs the body synchronously and
 * returns Unit.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import logging.Logger2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OnConnectingAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RealtimeSocketManager connection;

   public OnConnectingAction(RealtimeSocketManager connection, Continuation continuation) {
      super(2, continuation);
      this.connection = connection;
   }

   public final Continuation create(Object value, Continuation continuation) {
      value = new OnConnectingAction(this.connection, continuation);
      return (Continuation)value;
   }

   public final Object invoke(Object collector, Object continuation) {
      OnConnectingAction action = (OnConnectingAction)this.create((FlowCollector)collector, (Continuation)continuation);
      action.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Logger2.log(null, 3, "connecting", null);
      MutableStateFlow state = this.connection.connectionState;

      Object current;
      do {
         // Every call resets the attempt to 0 whatever the previous state was. The current value
         // is read only so that the compare-and-set can succeed.
         current = state.getValue();
      } while(!state.compareAndSet(current, new Connecting(0)));

      return Unit.INSTANCE;
   }
}

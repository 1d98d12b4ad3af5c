/*
 * Passes each received ConnectionEvent2 to a one-argument handler from inside a suspend lambda.
 * invoke uses create to copy itself with the event and continuation, runs the copy's body once
 * synchronously and returns Unit. The body rethrows a failed result and then calls the handler
 * with the stored event. The handler's return value is dropped.
 */
package app.realtime;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EventForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only on copies made by create, so the instance built by the constructor keeps it null.
    */
   public Object event;
   public final Function1 handler;

   public EventForwarder(Function1 handler, Continuation continuation) {
      super(2, continuation);
      this.handler = handler;
   }

   public final Continuation create(Object event, Continuation continuation) {
      EventForwarder forwarder = new EventForwarder(this.handler, continuation);
      forwarder.event = event;
      return forwarder;
   }

   public final Object invoke(Object event, Object continuation) {
      // This cast makes invoke throw ClassCastException for any event that is not a
      // ConnectionEvent2.
      EventForwarder forwarder = (EventForwarder)this.create((ConnectionEvent2)event, (Continuation)continuation);
      forwarder.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final Object invokeSuspend(Object result) {
      ConnectionEvent2 event = (ConnectionEvent2)this.event;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      this.handler.invoke(event);
      return Unit.INSTANCE;
   }
}
